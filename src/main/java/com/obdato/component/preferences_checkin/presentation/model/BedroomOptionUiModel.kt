/*
 * Pairs one bedroom option with whether it is currently selected.
 */
package com.obdato.component.preferences_checkin.presentation.model

data class BedroomOptionUiModel(
    val isSelected: Boolean,
    val option: BedroomOption
)
