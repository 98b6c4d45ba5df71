/*
 * Pairs one goal option with whether it is currently selected.
 */
package com.obdato.component.preferences_checkin.presentation.model

data class PreferenceGoalOptionUiModel(
    val isSelected: Boolean,
    val option: PreferenceGoalOption
)
