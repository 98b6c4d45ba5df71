/*
 * Wraps form data in a loading, success or error state, and each of them may carry data.
 */
package com.melrirex.leadforms.ui.rentalapplications.shared.presentation.ui

sealed interface RentalApplicationLeadFormUiState<T> {
    /**
     * Declared on the interface, so callers can read data from any state without checking which
     * one it is.
     */
    val data: T?

    data class Success<T>(override val data: T?) : RentalApplicationLeadFormUiState<T>

    data class Loading<T>(override val data: T?) : RentalApplicationLeadFormUiState<T>

    data class Error<T>(override val data: T?) : RentalApplicationLeadFormUiState<T>
}
