/*
 * Runs the connect-agent flow in Compose by sending events to the view model and turning each
 * state it emits into UI or a side effect. The pane sends Initialize once, collects uiState and
 * branches on it. Content states draw the dialog, navigation states start intents, and Error or
 * Done dismiss at once. Activity results come back through the launcher as HandleActivityResult
 * events, which closes the loop into the model. When the pane leaves composition, it either
 * reports a pending retry or resets the model.
 */
package com.obdato.functional.agent.presentation.ui.components

import android.content.Context
import android.content.Intent
import androidx.activity.compose.ManagedActivityResultLauncher
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.LocalContext
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.lifecycle.viewmodel.compose.viewModel
import com.belvelix.realtor.common.ui.components.helpers.OneTimeEffect
import com.obdato.functional.agent.presentation.model.events.ConnectAgentUiEvent
import com.obdato.functional.agent.presentation.model.states.ConnectAgentUiState
import com.obdato.functional.agent.presentation.vm.ConnectAgentFormViewModel

/**
 * The default launcher is registered inside this composition, so activity results are routed to
 * the same model that was passed in.
 */
@Composable
fun ConnectAgentFormPane(
    onDismiss: () -> Unit,
    onRetryDismiss: () -> Unit = {},
    suppressRetry: Boolean = false,
    model: ConnectAgentFormViewModel = viewModel(),
    context: Context = LocalContext.current,
    launcher: ActivityResultLauncher<Intent> =
        resultLauncher { event ->
            model.onEvent(event)
        },
) {
    OneTimeEffect {
        model.onEvent(ConnectAgentUiEvent.Initialize)
    }

    val uiState by model.uiState.collectAsStateWithLifecycle()
    // Keyed on model so the lambda stays stable across recompositions, and the disposal callback
    // below holds a current handler.
    val onUiEvent = remember(model) { { event: ConnectAgentUiEvent -> model.onEvent(event) } }

    // Keyed on Unit so the dispose block runs only when the pane leaves composition, not on every
    // state change.
    DisposableEffect(Unit) {
        onDispose {
            // The state is read when the effect is disposed, not when it was set up
            when (uiState) {
                is ConnectAgentUiState.TryAgain -> onRetryDismiss()
                else -> onUiEvent(ConnectAgentUiEvent.Reset)
            }
        }
    }

    when (val state = uiState) {
        is ConnectAgentUiState.DisplayingContent -> {
            ConnectAgentFormContent(state = state, onEvent = onUiEvent, context = context)
        }
        is ConnectAgentUiState.NavigatingTo -> {
            // Keyed on state so each distinct NavigatingTo value launches its intent once; the
            // pane stays open to receive the result unless the connection already succeeded.
            LaunchedEffect(state) {
                launcher.launch(state.intent)
                if (state.isConnectionSuccess) onDismiss()
            }
        }
        is ConnectAgentUiState.BackToSearch -> {
            LaunchedEffect(state) {
                context.startActivity(state.searchIntent)
                onDismiss()
            }
        }
        is ConnectAgentUiState.TryAgain -> {
            // With suppressRetry set, TryAgain draws nothing here, and onRetryDismiss fires when
            // the pane is disposed.
            if (!suppressRetry) onUiEvent(ConnectAgentUiEvent.Initialize)
        }
        is ConnectAgentUiState.Error, is ConnectAgentUiState.Done -> onDismiss()
        is ConnectAgentUiState.Loading, is ConnectAgentUiState.Idle -> Unit
    }
}

@Composable
private fun ConnectAgentFormContent(
    state: ConnectAgentUiState.DisplayingContent,
    onEvent: (ConnectAgentUiEvent) -> Unit,
    context: Context = LocalContext.current,
) {
    ConnectAgentFormDialog(uiState = state, onEvent = onEvent)
    val intent = state.phoneDialIntent
    if (intent != null) {
        // Keyed on the intent so it starts the dialer once; ResetFromDialingPhone then lets the
        // model clear it.
        LaunchedEffect(intent) {
            context.startActivity(intent)
            onEvent(ConnectAgentUiEvent.ResetFromDialingPhone)
        }
    }
}

@Composable
private fun resultLauncher(onEvent: (ConnectAgentUiEvent) -> Unit): ManagedActivityResultLauncher<Intent, ActivityResult> {
    // Every result, whatever its result code, is forwarded as a HandleActivityResult event.
    val activityLauncher = rememberLauncherForActivityResult(
        ActivityResultContracts.StartActivityForResult(),
    ) { result ->
        onEvent(ConnectAgentUiEvent.HandleActivityResult(result))
    }
    return activityLauncher
}
