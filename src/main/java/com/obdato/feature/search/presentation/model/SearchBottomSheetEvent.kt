/*
 * Events raised by the search bottom sheets: dismissing one of three sheets, or applying a sort
 * choice.
 */
package com.obdato.feature.search.presentation.model

sealed interface SearchBottomSheetEvent {
    data object OnSortByFilterDismissed : SearchBottomSheetEvent
    /**
     * The selected sort option may be null.
     */
    data class OnApplySortOptionFilter(val filterSelected: SortOptionsModel?) : SearchBottomSheetEvent
    data object OnPriceRangeDismissed : SearchBottomSheetEvent
    data object OnPropertyTypeDismissed : SearchBottomSheetEvent
}
