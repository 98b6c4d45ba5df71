/*
 * Picks which search bottom sheet to show from a SearchBottomSheetState and turns each sheet's
 * callbacks into SearchBottomSheetEvent values for onUiEvent. Every dismissal sends
 * OnBottomSheetDismissed, whichever sheet was open. Only the sort sheet also reports an apply
 * action. The None state draws nothing, so a sheet is hidden by the caller switching the state to
 * None.
 */
package com.obdato.feature.search.presentation.ui.bottomSheet

import androidx.compose.runtime.Composable
import com.obdato.feature.search.presentation.model.events.SearchBottomSheetEvent
import com.obdato.feature.search.presentation.model.states.SearchBottomSheetState

@Composable
fun SearchScreenBottomSheet(uiState: SearchBottomSheetState, onUiEvent: (SearchBottomSheetEvent) -> Unit) {
    // Each branch composes only the matching sheet, so moving to another state removes the
    // previous sheet from composition.
    when (uiState) {
        is SearchBottomSheetState.SortByFilterBottomSheet ->
            SortOptionsBottomSheet(
                onDismissRequest = { onSortSheetDismissed(onUiEvent) },
                onApplySortOptionFilter = { onApplySortOption(onUiEvent) }
            )
        is SearchBottomSheetState.PriceRangeBottomSheet ->
            PriceRangeBottomSheet(onDismissRequest = { onPriceRangeDismissed(onUiEvent) })
        is SearchBottomSheetState.RoomsBottomSheet ->
            RoomsBottomSheetComponent(onDismissRequest = { onRoomsDismissed(onUiEvent) })
        is SearchBottomSheetState.PropertyTypeFilterBottomSheet ->
            PropertyTypeFilterBottomSheet(onDismissRequest = { onPropertyTypeDismissed(onUiEvent) })
        is SearchBottomSheetState.BuilderPromotionsFilterBottomSheet ->
            PriceRangeBottomSheet(onDismissRequest = { onBuilderPromotionsDismissed(onUiEvent) })
        is SearchBottomSheetState.None -> {}
    }
}

/**
 * These dismissal helpers all send the same event, so the receiver cannot tell from the event
 * which sheet was closed.
 */
private fun onSortSheetDismissed(onUiEvent: (SearchBottomSheetEvent) -> Unit) {
    onUiEvent(SearchBottomSheetEvent.OnBottomSheetDismissed)
}

/**
 * Applying a sort option only reports OnApplySortOptionFilter, and any dismissal of the sort sheet
 * comes separately through onDismissRequest.
 */
private fun onApplySortOption(onUiEvent: (SearchBottomSheetEvent) -> Unit) {
    onUiEvent(SearchBottomSheetEvent.OnApplySortOptionFilter)
}

private fun onPriceRangeDismissed(onUiEvent: (SearchBottomSheetEvent) -> Unit) {
    onUiEvent(SearchBottomSheetEvent.OnBottomSheetDismissed)
}

private fun onRoomsDismissed(onUiEvent: (SearchBottomSheetEvent) -> Unit) {
    onUiEvent(SearchBottomSheetEvent.OnBottomSheetDismissed)
}

private fun onPropertyTypeDismissed(onUiEvent: (SearchBottomSheetEvent) -> Unit) {
    onUiEvent(SearchBottomSheetEvent.OnBottomSheetDismissed)
}

private fun onBuilderPromotionsDismissed(onUiEvent: (SearchBottomSheetEvent) -> Unit) {
    onUiEvent(SearchBottomSheetEvent.OnBottomSheetDismissed)
}
