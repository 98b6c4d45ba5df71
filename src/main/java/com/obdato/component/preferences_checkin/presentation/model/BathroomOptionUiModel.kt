/*
 * Pairs one bathroom option with whether it is currently selected.
 */
package com.obdato.component.preferences_checkin.presentation.model

data class BathroomOptionUiModel(
    val isSelected: Boolean,
    val option: BathroomOption
)
