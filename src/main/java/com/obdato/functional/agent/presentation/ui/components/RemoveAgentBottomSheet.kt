/*
 * Shows the agent removal sheet and reacts to the view model's state. While the state is not
 * DisplayingContent, an effect sends Initialize with the agent name. DisplayingContent shows the
 * sheet. NavigatingTo starts the state's intent, then dismisses. Dismissed calls onDismiss.
 */
package com.obdato.functional.agent.presentation.ui.components

import android.content.Context
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.lifecycle.viewmodel.compose.viewModel
import com.belvelix.realtor.common.ui.components.BottomSheetComponent
import com.obdato.functional.agent.presentation.model.events.RemoveAgentEvent
import com.obdato.functional.agent.presentation.model.states.RemoveAgentState
import com.obdato.functional.agent.presentation.vm.RemoveAgentViewModel

@Composable
fun RemoveAgentBottomSheet(
    agentName: String,
    onDismiss: () -> Unit,
    dismissRemoveAgentView: () -> Unit,
    model: RemoveAgentViewModel = viewModel(),
    context: Context = LocalContext.current,
) {
    val state = model.state.collectAsStateWithLifecycle()
    // Keyed on model, so children get the same lambda instance on every recomposition and each
    // event goes to model.onEvent.
    val onEvent =
        remember(model) {
            { event: RemoveAgentEvent -> model.onEvent(event) }
        }
    // Initialize event
    LaunchedEffect(state.value) {
        // The effect reruns on each state change, and only DisplayingContent skips it, so every
        // other state sends Initialize again.
        if (state.value is RemoveAgentState.DisplayingContent) return@LaunchedEffect
        onEvent(RemoveAgentEvent.Initialize(agentName))
    }

    when (val currentState = state.value) {
        is RemoveAgentState.DisplayingContent -> {
            BottomSheetComponent(containerColor = Color.Transparent, onDismiss = onDismiss) {
                RemoveAgentContent(state.value as RemoveAgentState.DisplayingContent, onEvent)
            }
        }

        is RemoveAgentState.NavigatingTo -> {
            // Keyed on currentState, so the launch and the dismiss calls run once per distinct
            // NavigatingTo value rather than on each recomposition.
            LaunchedEffect(currentState) {
                context.startActivity((state.value as RemoveAgentState.NavigatingTo).intent)
                onDismiss()
                // dismissRemoveAgentView runs after onDismiss, and only when the state flags the
                // agent connection as removed.
                if ((state.value as RemoveAgentState.NavigatingTo).isAgentConnectionRemoved) {
                    dismissRemoveAgentView()
                }
            }
        }

        is RemoveAgentState.Dismissed -> {
            // This call runs in composition itself, so it repeats on every recomposition while the
            // state stays Dismissed.
            onDismiss()
        }

        else -> {
            // ignore
        }
    }
}
