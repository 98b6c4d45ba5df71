/*
 * Holds the check-in question list and the index of the one on screen; the current question is
 * derived from these two values.
 */
package com.obdato.component.preferences_checkin.presentation.ui.state

import com.obdato.component.preferences_checkin.presentation.model.PreferenceQuestion

data class PreferencesCheckInUiState(
    val currentQuestionIndex: Int = 0,
    val preferenceQuestions: List<PreferenceQuestion> = listOf(),
) {
    /**
     * Gives null rather than throwing when the index falls outside the list, e.g. index 3 with
     * three questions, or any index when the list is empty.
     */
    val currentQuestion: PreferenceQuestion? get() = preferenceQuestions.getOrNull(currentQuestionIndex)
}
