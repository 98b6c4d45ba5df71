/*
 * Events with no data that report the filter, autocomplete or lead form dialog being dismissed.
 */
package com.obdato.feature.search.presentation.model.events

sealed interface SearchDialogEvent {
    data object OnFilterDismissed : SearchDialogEvent
    data object OnAutoCompleteDismissed : SearchDialogEvent
    data object OnLeadFormDismissed : SearchDialogEvent
}
