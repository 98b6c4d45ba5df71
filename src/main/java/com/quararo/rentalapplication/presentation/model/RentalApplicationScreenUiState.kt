/*
 * Screen state is Loading until a form model exists, then Success with that model and a submission
 * state that starts at Initial.
 */
package com.quararo.rentalapplication.presentation.model

sealed interface RentalApplicationScreenUiState {
    data object Loading : RentalApplicationScreenUiState
    data class Success(
        val model: RentalApplicationScreenModel,
        val leadSubmissionState: RentalApplicationLeadSubmissionState = RentalApplicationLeadSubmissionState.Initial,
    ) : RentalApplicationScreenUiState
}
