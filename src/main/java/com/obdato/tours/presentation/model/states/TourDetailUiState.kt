/*
 * The tour detail screen is either loading or showing a formatted date, which may be null.
 */
package com.obdato.tours.presentation.model.states

sealed class TourDetailUiState {

    object Loading : TourDetailUiState()

    data class ShowingContent(
        val formattedDate: String?
    ) : TourDetailUiState()
}
