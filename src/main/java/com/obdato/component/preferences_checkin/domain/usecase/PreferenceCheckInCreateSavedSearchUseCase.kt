/*
 * Declares a suspending use case that turns PreferenceQuestion lists into a saved search and
 * creates it.
 */
package com.obdato.component.preferences_checkin.domain.usecase

import com.obdato.component.preferences_checkin.presentation.model.PreferenceQuestion

interface PreferenceCheckInCreateSavedSearchUseCase {
    suspend operator fun invoke(preferenceQuestions: List<PreferenceQuestion>)
}
