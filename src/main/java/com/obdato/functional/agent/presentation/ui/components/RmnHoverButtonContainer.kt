/*
 * Links a hover button to a view model keyed by photoHref, or by propertyId when photoHref is
 * null, so each photo or property gets its own instance from the store owner. A click sends both
 * ids in an event, and the collected state then picks what is shown: a web view pane, an error
 * dialog, or nothing. The modal and dialog are drawn even when showButton is false.
 */
package com.obdato.functional.agent.presentation.ui.components

import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.lifecycle.viewmodel.compose.LocalViewModelStoreOwner
import androidx.lifecycle.viewmodel.compose.viewModel

import com.belvelix.realtor.common.ui.components.SomethingWentWrongDialog
import com.obdato.functional.agent.presentation.model.events.HoverButtonUiEvents
import com.obdato.functional.agent.presentation.model.states.HoverButtonUiState
import com.obdato.functional.agent.presentation.vm.RmnHoverButtonViewModel

/**
 * Renders the hover button along with its web view modal and error dialog.
 */
@Composable
fun RmnHoverButtonContainer(
    showButton: Boolean,
    propertyId: String?,
    photoHref: String?,
    modifier: Modifier = Modifier,
    viewModel: RmnHoverButtonViewModel = viewModel(
        key = photoHref ?: propertyId,
        viewModelStoreOwner = checkNotNull(LocalViewModelStoreOwner.current) {
            "No ViewModelStoreOwner was provided via LocalViewModelStoreOwner"
        },
    ),
) {
    // Collection follows the lifecycle, so state updates stop reaching this UI while the owner is
    // below started.
    val uiState by viewModel.state.collectAsStateWithLifecycle()

    // Dismiss modal when this leaves the composition or the keys change
    DisposableEffect(propertyId, photoHref) {
        // The lambda captures the view model in use when the effect started. After a key change,
        // the dismiss therefore goes to the previous instance.
        onDispose {
            viewModel.onEvent(HoverButtonUiEvents.DismissModal)
        }
    }

    // Render modal UI
    when (val state = uiState) {
        is HoverButtonUiState.ReadyToOpenWebView -> {
            // Url and headers come straight from the state. Dismissing the pane sends
            // DismissModal, which is the same event sent on disposal.
            RmnHoverModalPane(
                url = state.url,
                headers = state.headers,
                onDismiss = { viewModel.onEvent(HoverButtonUiEvents.DismissModal) },
            )
        }
        is HoverButtonUiState.Error -> {
            // Confirming the dialog sends DismissError, which clears the error state.
            SomethingWentWrongDialog(
                onConfirmClickAction = { viewModel.onEvent(HoverButtonUiEvents.DismissError) },
            )
        }
        else -> {} // No modal
    }

    // Render button
    if (showButton) {
        // Either id may be null; the click forwards the current values of both without checking
        // them.
        RmnHoverButton(
            onClick = {
                viewModel.onEvent(HoverButtonUiEvents.HoverButtonClicked(propertyId, photoHref))
            },
            modifier = modifier,
        )
    }
}
