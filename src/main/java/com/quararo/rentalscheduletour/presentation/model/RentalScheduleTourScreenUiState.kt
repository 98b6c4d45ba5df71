/*
 * Models the screen as one of four states: loading, load failure, loaded with a date-and-times
 * model, or a selected date string.
 */
package com.quararo.rentalscheduletour.presentation.model

sealed interface RentalScheduleTourScreenUiState {
    data object Loading : RentalScheduleTourScreenUiState
    data object LoadingError : RentalScheduleTourScreenUiState

    data class LoadingSuccess(
        val dateAndTimesModel: RentalScheduleTourDateAndTimesModel,
    ) : RentalScheduleTourScreenUiState

    data class DateAndTimeSelected(
        val date: String,
    ) : RentalScheduleTourScreenUiState
}
