/*
 * Shows the commute dialog when the state asks for it and nothing for None. The chosen commute
 * search and the dismiss request are passed unchanged to the caller's handlers.
 */
package com.obdato.feature.search.presentation.ui.dialog.autocompleteScreen

import androidx.compose.runtime.Composable
import com.obdato.feature.search.presentation.model.states.AutoCompleteDialogsState
import com.obdato.feature.search.presentation.ui.dialog.commuteScreen.CommuteDialog
import com.obdato.functional.search_business.domain.model.CommuteSearch

@Composable
fun AutoCompleteScreenDialogs(
    dialogsState: AutoCompleteDialogsState,
    onSearchButtonClicked: (CommuteSearch) -> Unit,
    onDismissRequest: () -> Unit
) {
    when (dialogsState) {
        AutoCompleteDialogsState.CommuteDialog -> {
            // The lambda only forwards the CommuteSearch it receives to onSearchButtonClicked.
            CommuteDialog(
                onSearchButtonClicked = { onSearchButtonClicked(it) },
                onDismissRequest = onDismissRequest
            )
        }

        AutoCompleteDialogsState.None -> {
            /* No-op case */
        }
    }
}
