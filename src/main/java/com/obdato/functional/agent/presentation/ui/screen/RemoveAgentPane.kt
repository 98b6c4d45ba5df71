/*
 * Shows agent details for disconnecting an agent, driven by the view model's UI state. An
 * Initialize event is handed to OneTimeEffect. AgentDetailsScreen is drawn only while the state is
 * DisplayingContent; any other state shows nothing. Both back and dismiss go to onCloseClick.
 */
package com.obdato.functional.agent.presentation.ui.screen

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.ui.platform.LocalContext
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.lifecycle.viewmodel.compose.viewModel
import com.belvelix.realtor.common.ui.components.helpers.OneTimeEffect
import com.obdato.functional.agent.presentation.model.events.DisconnectAgentEvent
import com.obdato.functional.agent.presentation.model.states.DisconnectAgentState
import com.obdato.functional.agent.presentation.vm.DisconnectAgentViewModel

@Composable
fun RemoveAgentPane(
    model: DisconnectAgentViewModel = viewModel(),
    onCloseClick: () -> Unit = { },
) {
    val context = LocalContext.current
    // Collection follows the composition's lifecycle, so state is gathered only while that
    // lifecycle is at least started.
    val uiState by model.uiState.collectAsStateWithLifecycle()
    val onEvent: (DisconnectAgentEvent) -> Unit = { uiEvent ->
        model.onEvent(uiEvent)
    }

    val onInitialize: () -> Unit = { model.onEvent(DisconnectAgentEvent.Initialize) }
    OneTimeEffect(onInitialize)

    /** Agent details content
     */
    val displayingContent = uiState as? DisconnectAgentState.DisplayingContent
    if (displayingContent != null) {
        AgentDetailsScreen(
            onBackClick = { onCloseClick() },
            uiState = displayingContent,
            uiEvent = onEvent,
            onDismiss = { onCloseClick() }
        )
        // A non-null dial intent in the state means the view model wants a phone call placed.
        val phoneDialIntent = displayingContent.phoneDialIntent
        if (phoneDialIntent != null) {
            // Keyed on the intent, so it starts once per distinct intent rather than on every
            // recomposition; the reset event then lets the view model clear the intent from the
            // state.
            LaunchedEffect(phoneDialIntent) {
                context.startActivity(phoneDialIntent)
                onEvent(DisconnectAgentEvent.ResetFromDialingPhone)
            }
        }
    }
}
