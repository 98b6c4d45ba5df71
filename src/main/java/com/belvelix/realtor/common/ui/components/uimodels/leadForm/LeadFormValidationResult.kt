/*
 * The result of validating lead form input: a validity flag and an optional error message.
 */
package com.belvelix.realtor.common.ui.components.uimodels.leadForm

data class LeadFormValidationResult(
    val isValid: Boolean,
    val errorMessage: String? = null
)
