/*
 * Sheet events for applying the sort option and for dismissal; neither carries data.
 */
package com.obdato.feature.search.presentation.model.events

sealed interface SearchBottomSheetEvent {

    data object OnApplySortOptionFilter : SearchBottomSheetEvent

    data object OnBottomSheetDismissed : SearchBottomSheetEvent
}
