/*
 * Three map pin states; only Selected carries a mini card type.
 */
package com.belvelix.searchresults.ui.model

sealed interface MapPinState {
    data class Selected(val miniCardType: MapMiniCardType) : MapPinState

    data object Unselected : MapPinState

    data object Initial : MapPinState
}
