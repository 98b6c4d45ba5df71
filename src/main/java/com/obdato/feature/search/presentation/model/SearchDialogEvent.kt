/*
 * Events for dismissing the search autocomplete dialog or the search filter dialog.
 */
package com.obdato.feature.search.presentation.model

sealed interface SearchDialogEvent {
    data object OnAutoCompleteDismissed : SearchDialogEvent
    data object OnFilterDismissed : SearchDialogEvent
}
