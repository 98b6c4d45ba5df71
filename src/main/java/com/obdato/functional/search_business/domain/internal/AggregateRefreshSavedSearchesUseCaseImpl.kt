/*
 * Hands a refresh of saved searches to one of two implementations, switching on the migration
 * flag. The flag is checked on the supplied dispatcher each time refresh runs.
 */
package com.obdato.functional.search_business.domain.internal

import com.belvelix.realtor.rdc_feature_flags.domain.usecase.saved_search.GetSavedSearchMigrationFeatureFlagUseCase
import com.obdato.functional.search_business.domain.usecase.RefreshSavedSearchesUseCase
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext

internal class AggregateRefreshSavedSearchesUseCaseImpl(
    private val default: RefreshSavedSearchesUseCase,
    private val backend: RefreshSavedSearchesUseCase,
    private val migrationFeatureFlag: GetSavedSearchMigrationFeatureFlagUseCase,
    private val dispatcher: CoroutineDispatcher
) : RefreshSavedSearchesUseCase {

    override suspend fun refresh(): Result<Boolean> {
        return withContext(dispatcher) {
            // True uses backend and false uses default. The Boolean inside the Result comes
            // straight from whichever one ran.
            if (migrationFeatureFlag()) {
                backend.refresh()
            } else {
                default.refresh()
            }
        }
    }
}
