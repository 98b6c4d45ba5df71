/*
 * Shows the cancel-tour pane, driven by the state of CancelTourViewModel. The pane sends
 * Initialize with the property info, then collects uiState and picks what to draw for each state.
 * On Success it swaps the content for a snackbar, reports back through onSuccess and then sends
 * ResetState.
 */
package com.obdato.functional.agent.presentation.ui.components

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.lifecycle.viewmodel.compose.viewModel

import com.belvelix.realtor.common.ui.components.helpers.OneTimeEffect
import com.obdato.functional.agent.presentation.model.RmnPropertyInfo
import com.obdato.functional.agent.presentation.model.events.CancelTourUiEvent
import com.obdato.functional.agent.presentation.model.states.CancelTourState
import com.obdato.functional.agent.presentation.vm.CancelTourViewModel
import com.obdato.functional.rdc_agent.R

@Composable
fun CancelTourPane(
    onDismiss: () -> Unit,
    onSuccess: () -> Unit,
    propertyInfo: RmnPropertyInfo,
    viewModel: CancelTourViewModel = viewModel(),
) {
    // Initialize is sent from inside OneTimeEffect rather than from the composable body, where it
    // would be sent again on every recomposition.
    OneTimeEffect {
        viewModel.onEvent(CancelTourUiEvent.Initialize(propertyInfo))
    }
    // collectAsStateWithLifecycle only collects while the lifecycle is at least STARTED, so state
    // changes are not collected while the pane is in the background.
    val uiState by viewModel.uiState.collectAsStateWithLifecycle()
    // Idle composes nothing; the Loading, DisplayingContent and Error states all draw
    // CancelTourContent and differ only in the isLoading and showError flags.
    when (uiState) {
        is CancelTourState.Idle -> Unit
        is CancelTourState.Loading -> {
            CancelTourContent(
                isLoading = true,
                showError = false,
                onDismiss = onDismiss,
                onEvent = viewModel::onEvent,
            )
        }
        is CancelTourState.DisplayingContent -> {
            CancelTourContent(
                isLoading = false,
                showError = false,
                onDismiss = onDismiss,
                onEvent = viewModel::onEvent,
            )
        }
        is CancelTourState.Error -> {
            CancelTourContent(
                isLoading = false,
                showError = true,
                onDismiss = onDismiss,
                onEvent = viewModel::onEvent,
            )
        }
        is CancelTourState.Success -> {
            RmnSnackBar(message = R.string.T0, iconRes = R.drawable.g)
            // Keyed on Unit, so the block runs once while Success stays in composition rather than
            // on every recomposition; onSuccess is called before ResetState is sent.
            LaunchedEffect(Unit) {
                onSuccess()
                viewModel.onEvent(CancelTourUiEvent.ResetState)
            }
        }
    }
}
