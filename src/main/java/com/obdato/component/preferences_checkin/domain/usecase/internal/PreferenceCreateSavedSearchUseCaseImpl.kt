/*
 * Creates a saved search from the preference questions. It reads a versioned header from an
 * AppConfig built on the application context, then has PreferenceSavedSearchMapper combine the
 * questions and header into a search input. Finally it submits that input through
 * CreateSavedSearchUseCase.
 */
package com.obdato.component.preferences_checkin.domain.usecase.internal

import android.content.Context
import com.belvelix.realtor_core.config.AppConfig
import com.obdato.component.preferences_checkin.domain.usecase.PreferenceCheckInCreateSavedSearchUseCase
import com.obdato.component.preferences_checkin.mapper.PreferenceSavedSearchMapper
import com.obdato.component.preferences_checkin.presentation.model.PreferenceQuestion
import com.obdato.functional.search_business.domain.usecase.CreateSavedSearchUseCase
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject

class PreferenceCreateSavedSearchUseCaseImpl @Inject constructor(
    private val createSavedSearchUseCase: CreateSavedSearchUseCase,
    private val feedSavedSearchMapper: PreferenceSavedSearchMapper,
    @ApplicationContext private val context: Context
): PreferenceCheckInCreateSavedSearchUseCase {

    override suspend fun invoke(preferenceQuestions: List<PreferenceQuestion>) {
        // A new AppConfig is built on every call from the injected application-scoped context.
        val versionedHeader = AppConfig(context = context).versionedHeader
        val search = feedSavedSearchMapper.toSearchInput(preferenceQuestions, versionedHeader)
        // Exceptions from mapping or creation are not caught here and reach the caller.
        createSavedSearchUseCase.createSavedSearch(search)
    }
}
