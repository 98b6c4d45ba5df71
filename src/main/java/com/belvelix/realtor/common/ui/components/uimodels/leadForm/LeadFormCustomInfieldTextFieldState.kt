/*
 * Immutable state of one lead form text field, changed by copy; hasBeenFocused is kept apart from
 * the current isFocused.
 */
package com.belvelix.realtor.common.ui.components.uimodels.leadForm

data class LeadFormCustomInfieldTextFieldState(
    val value: String = "",
    val isFocused: Boolean = false,
    val isError: Boolean = false,
    val errorMessage: String? = null,
    val isEnabled: Boolean = true,
    val hasBeenFocused: Boolean = false,
)
