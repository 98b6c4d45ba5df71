package com.obdato.tours.presentation.model.events

import java.util.Date

/**
 * User actions that trigger a state transition in the Tour Detail screen.
 */
sealed class TourDetailUiEvent {

    /**
     * Nullable tourDate means the screen must handle a tour with no date.
     */
    data class Initialize(
        val tourDate: Date?
    ) : TourDetailUiEvent()
}
