/*
 * Bottom sheet state for the map mini card: showing a given card type, dismissed, or Initial
 * before either has happened.
 */
package com.belvelix.searchresults.ui.model

sealed interface MapMiniCardBottomSheetState {
    data class Showing(val miniCardType: MapMiniCardType) : MapMiniCardBottomSheetState

    data object Dismissed : MapMiniCardBottomSheetState

    data object Initial : MapMiniCardBottomSheetState
}
