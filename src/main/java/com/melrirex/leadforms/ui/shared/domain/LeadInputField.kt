package com.melrirex.leadforms.ui.shared.domain

/**
 * Represents an input form field which can optionally display an error
 */
data class LeadInputField<T>(
    val value: T,
    val showError: Boolean = false
)
