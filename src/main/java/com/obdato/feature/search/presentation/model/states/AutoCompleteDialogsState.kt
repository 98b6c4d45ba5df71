/*
 * Which autocomplete dialog is open: none, or the commute dialog.
 */
package com.obdato.feature.search.presentation.model.states

sealed class AutoCompleteDialogsState {
    data object None : AutoCompleteDialogsState()
    data object CommuteDialog : AutoCompleteDialogsState()
}
