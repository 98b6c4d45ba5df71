/*
 * Holds one lead-form checkbox's label, checked, mandatory, consent, visibility and error state
 * plus its test tags.
 */
package com.belvelix.realtor.common.ui.components.uimodels

/**
 * isChecked defaults to true and is the only mutable field, so changing it in place also changes
 * equality and hashing.
 */
data class LeadFormCheckBoxUiModel(
    val text: String,
    var isChecked: Boolean = true,
    val isMandatory: Boolean = false,
    val testTag: String = "",
    val id: String = "",
    val isH2Mandatory: Boolean = false,
    val errorMessage: String = "",
    val baseTestTag: String = "",
    val textTestTag: String = "",
    val checkMarkTestTag: String = "",
    val errorIconTestTag: String = "",
    val errorTextTestTag: String = "",
    val showP138: Boolean = false,
    val isVisible: Boolean = true,
    val hasError: Boolean = false,
    val isConsent: Boolean = false
)
