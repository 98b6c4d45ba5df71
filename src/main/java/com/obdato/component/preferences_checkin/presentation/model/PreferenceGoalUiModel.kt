/*
 * Wraps the list of goal options, each with its selection flag.
 */
package com.obdato.component.preferences_checkin.presentation.model

data class PreferenceGoalUiModel(
    val options: List<PreferenceGoalOptionUiModel>
)
