/*
 * Screen state wrapper for lead forms.
 */
package com.melrirex.leadforms.shared.presentation.ui.model

sealed interface LeadFormUiState<out T> {
    /**
     * data may be null even in Success.
     */
    data class Success<T>(val data: T?): LeadFormUiState<T>
}
