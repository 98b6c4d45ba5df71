/*
 * Declares a suspending use case that turns PreferenceQuestion lists into consumer preferences and
 * saves them.
 */
package com.obdato.component.preferences_checkin.domain.usecase

import com.obdato.component.preferences_checkin.presentation.model.PreferenceQuestion

interface MapAndSaveToCPSUseCase {
    suspend operator fun invoke(preferenceQuestions: List<PreferenceQuestion>)
}
