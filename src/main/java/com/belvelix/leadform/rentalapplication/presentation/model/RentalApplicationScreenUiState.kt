/*
 * Represents the rental application screen as one of three states: loading, an error with an
 * optional message, or a loaded model paired with its lead submission state.
 */
package com.belvelix.leadform.rentalapplication.presentation.model

sealed interface RentalApplicationScreenUiState {

    data object Loading : RentalApplicationScreenUiState

    data class Error(val message: String? = "") : RentalApplicationScreenUiState

    data class Success(
        val model: RentalApplicationScreenModel,
        val leadSubmissionState: RentalApplicationLeadSubmissionState = RentalApplicationLeadSubmissionState.Initial
    ) : RentalApplicationScreenUiState
}
