/*
 * Rooms sheet events: bedroom bounds are nullable Int and bathroom bounds are nullable Float, so
 * fractional bathroom counts fit, and apply carries no data.
 */
package com.obdato.feature.search.presentation.model.events

sealed interface RoomsBottomSheetUiEvent {

    data class OnMinBedroomsChanged(val minBedrooms: Int?) : RoomsBottomSheetUiEvent

    data class OnMaxBedroomsChanged(val maxBedrooms: Int?) : RoomsBottomSheetUiEvent

    data class OnMinBathroomsChanged(val minBathrooms: Float?) : RoomsBottomSheetUiEvent

    data class OnMaxBathroomsChanged(val maxBathrooms: Float?) : RoomsBottomSheetUiEvent

    data object OnApplyRoomsFilter : RoomsBottomSheetUiEvent
}
