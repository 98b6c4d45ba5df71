/*
 * Which search bottom sheet is shown, with None meaning that no sheet is open.
 */
package com.obdato.feature.search.presentation.model

sealed class SearchBottomSheetState {
    data object None : SearchBottomSheetState()
    /**
     * Only the sort sheet carries data: the options it lists.
     */
    data class SortByFilterBottomSheet(
        val sortOptions: List<SortOptionsModel>
    ) : SearchBottomSheetState()
    data object PriceRangeBottomSheet : SearchBottomSheetState()
    data object PropertyTypeFilterBottomSheet : SearchBottomSheetState()
}
