/*
 * Models the rental tour lead form's screen state as four variants that all carry the same form
 * data, with Error also holding the failure.
 */
package com.melrirex.leadforms.ui.rentalrequestatour.shared.presentation.ui

sealed interface RentalRequestTourLeadFormUiState<T> {

    val data: T

    data class Ready<T>(
        override val data: T,
    ) : RentalRequestTourLeadFormUiState<T>

    data class Loading<T>(override val data: T) : RentalRequestTourLeadFormUiState<T>

    data class Error<T>(
        override val data: T,
        val error: Throwable,
    ) : RentalRequestTourLeadFormUiState<T>

    data class Submitted<T>(override val data: T) : RentalRequestTourLeadFormUiState<T>
}
