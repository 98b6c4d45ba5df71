/*
 * Pairs one home type option with whether it is currently selected.
 */
package com.obdato.component.preferences_checkin.presentation.model

data class HomeTypeOptionUiModel(
    val isSelected: Boolean,
    val option: PreferenceHomeType
)
