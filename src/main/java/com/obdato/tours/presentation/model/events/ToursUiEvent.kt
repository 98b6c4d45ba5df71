/*
 * User actions for the tours list: loading or retrying, choosing a tour by id, switching between
 * upcoming and past sections, and navigation completing.
 */
package com.obdato.tours.presentation.model.events

sealed class ToursUiEvent {

    object LoadTours : ToursUiEvent()

    data class TourSelected(
        val tourId: String
    ) : ToursUiEvent()

    object SelectUpcomingSection : ToursUiEvent()
    object SelectPastSection : ToursUiEvent()
    object NavigationCompleted : ToursUiEvent()

    object RetryLoadTours : ToursUiEvent()
}
