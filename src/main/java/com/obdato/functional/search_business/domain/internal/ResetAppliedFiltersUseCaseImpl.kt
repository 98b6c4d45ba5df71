/*
 * Records a filter reset by writing the current wall-clock time in milliseconds to the settings
 * store under the FILTER_RESET_CURRENT_TIME key name; each call overwrites the previous timestamp.
 */
package com.obdato.functional.search_business.domain.internal

import com.belvelix.realtor_core.domain.SettingsDataStoreInterface
import com.belvelix.realtor_core.settings.SettingsDataStoreImpl
import com.obdato.functional.search_business.domain.usecase.ResetAppliedFiltersUseCase
import javax.inject.Inject

internal class ResetAppliedFiltersUseCaseImpl @Inject constructor(
    private val settingsDataStore: SettingsDataStoreInterface
) : ResetAppliedFiltersUseCase {
    override suspend fun invoke() {
        settingsDataStore.writeLongPreference(
            SettingsDataStoreImpl.FILTER_RESET_CURRENT_TIME.name,
            System.currentTimeMillis()
        )
    }
}
