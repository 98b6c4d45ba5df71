/*
 * Shows location autocomplete search as a full-screen dialog backed by a view model: its UI state
 * is collected lifecycle-aware and passed to the scaffold, user actions go back through onEvent,
 * and one-off events from uiEvents are handled here by showing toasts or closing the dialog.
 */
package com.obdato.feature.search.presentation.ui.dialog

import android.content.Context
import android.widget.Toast
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.ui.platform.LocalContext
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.lifecycle.viewmodel.compose.viewModel
import com.obdato.feature.search.presentation.model.events.SearchLocationAutoCompleteUiEvent
import com.obdato.feature.search.presentation.ui.component.FullScreenDialog
import com.obdato.feature.search.presentation.ui.component.SearchLocationAutoCompleteScaffoldComponent
import com.obdato.feature.search.presentation.vm.SearchLocationAutoCompleteViewModel
import kotlinx.coroutines.flow.collectLatest

@Composable
fun SearchLocationAutoCompleteFullScreenDialog(onDismissRequest: () -> Unit) {

    val context = LocalContext.current
    val viewModel: SearchLocationAutoCompleteViewModel = viewModel()
    val stateFlow by viewModel.uiState.collectAsStateWithLifecycle()

    // Keyed on Unit, so the collector starts once when the dialog enters composition and is
    // cancelled when it leaves; collectLatest abandons handling of an older event when a newer one
    // arrives.
    LaunchedEffect(Unit) {
        viewModel.uiEvents().collectLatest { event ->
            when (event) {
                is SearchLocationAutoCompleteUiEvent.OnAutoCompleteSearchError -> {
                    event.message.toToast(context)
                }

                is SearchLocationAutoCompleteUiEvent.OnMicrophoneClicked -> {
                    "Microphone Clicked".toToast(context)
                }

                is SearchLocationAutoCompleteUiEvent.OnSuggestedLocationClicked -> {
                    // Choosing a suggestion closes the dialog through the same callback used for
                    // the dialog's own dismissal.
                    onDismissRequest()
                }
            }
        }
    }

    FullScreenDialog(onDismissRequest) {
        SearchLocationAutoCompleteScaffoldComponent(
            onRequestDismissed = onDismissRequest,
            state = stateFlow,
            onEvent = viewModel::onEvent
        )
    }
}

private fun String.toToast(context: Context) {
    Toast.makeText(context, this, Toast.LENGTH_LONG).show()
}
