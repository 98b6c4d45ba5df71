/*
 * Holds whether the questionnaire toolbar shows a back button, plus an optional title.
 */
package com.belvelix.realtor.firsttimeuser.ui

data class QuestionnaireToolbarState(
    val isBackButtonVisible: Boolean,
    val title: String?,
)
