/*
 * Hosts the search filters screen as a full-screen dialog backed by SearchFiltersViewModel. The
 * view model is initialized, observed through uiState and sent every scaffold event. A second
 * dialog composable is driven by uiState.dialogState and dispatches its events to the same view
 * model.
 */
package com.obdato.feature.search.presentation.ui.dialog

import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.lifecycle.viewmodel.compose.viewModel

import com.belvelix.realtor.common.ui.components.dialog.FullScreenDialog
import com.belvelix.realtor.common.ui.components.helpers.OneTimeEffect
import com.obdato.feature.search.presentation.model.events.SearchFiltersUiEvent
import com.obdato.feature.search.presentation.model.states.SearchFiltersUiState
import com.obdato.feature.search.presentation.ui.dialog.searchFiltersScreen.SearchFiltersDialogScaffoldComponent
import com.obdato.feature.search.presentation.vm.SearchFiltersViewModel

@Composable
fun SearchFiltersDialog(
    onDismissRequest: () -> Unit,
) {
    val viewModel: SearchFiltersViewModel = viewModel()
    OneTimeEffect {
        viewModel.initialize()
    }
    val uiState: SearchFiltersUiState by viewModel.uiState.collectAsStateWithLifecycle()
    fun handleUiEvent(uiEvent: SearchFiltersUiEvent) {
        viewModel.dispatchEvent(uiEvent)
    }
    // A system dismiss goes through the view model as OnFilterDialogDismissed and carries the
    // caller's callback. The scaffold, by contrast, receives onDismissRequest directly and can
    // close without that event.
    FullScreenDialog(
        onDismissRequest = {
            handleUiEvent(
                SearchFiltersUiEvent.OnFilterDialogDismissed(
                    onDismissRequest = onDismissRequest,
                ),
            )
        },
    ) {
        SearchFiltersDialogScaffoldComponent(
            uiState = uiState,
            onUiEvent = { handleUiEvent(it) },
            onClickUiEvent = { viewModel.dispatchEvent(it) },
            onDismissRequest = onDismissRequest,
        )
    }

    val filterUiState = uiState.dialogState

    // This is composed after the main dialog on every pass, and what it renders depends on
    // dialogState.
    SearchFiltersScreenDialog(
        state = filterUiState,
        onDialogUiEvent = { viewModel.dispatchEvent(it) },
        onDismissRequest = onDismissRequest,
    )
}
