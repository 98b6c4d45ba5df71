/*
 * Closed set of singleton states for the search-actions screen, passed through ShareViewModel.
 */
package com.obdato.functional.ftue.sealed

sealed class ShowSearchActionsScreenState {
    data object Default: ShowSearchActionsScreenState()
    data object CloseSearchScreen: ShowSearchActionsScreenState()
    data object CancelSearchScreen: ShowSearchActionsScreenState()
    data object UpdateToolbar: ShowSearchActionsScreenState()
}
