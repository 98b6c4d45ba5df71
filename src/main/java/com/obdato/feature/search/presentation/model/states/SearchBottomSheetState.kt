/*
 * Selects which search filter bottom sheet is open, with None meaning that no sheet is shown.
 */
package com.obdato.feature.search.presentation.model.states

/**
 * Each case is a data object, so states compare by type and carry no parameters.
 */
sealed class SearchBottomSheetState {
    data object None : SearchBottomSheetState()
    data object RoomsBottomSheet: SearchBottomSheetState()
    data object PriceRangeBottomSheet: SearchBottomSheetState()
    data object PropertyTypeFilterBottomSheet: SearchBottomSheetState()
    data object BuilderPromotionsFilterBottomSheet: SearchBottomSheetState()
    data object SortByFilterBottomSheet: SearchBottomSheetState()
}
