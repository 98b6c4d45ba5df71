/*
 * Hosts the schedule-tour flow by observing the view model's state, sending Initialize with the
 * given property, and rendering by state. DisplayingContent shows the request sheet wired to the
 * model's events, Done dismisses and then re-initializes, Error shows the error pane, and any
 * other state, such as Idle, renders nothing.
 */
package com.obdato.functional.agent.presentation.ui.screen

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.lifecycle.viewmodel.compose.viewModel
import com.belvelix.realtor.common.ui.components.helpers.OneTimeEffect
import com.obdato.functional.agent.presentation.model.RmnPropertyInfo
import com.obdato.functional.agent.presentation.model.events.ScheduleTourUiEvent
import com.obdato.functional.agent.presentation.model.states.ScheduleTourUiState
import com.obdato.functional.agent.presentation.ui.components.TourRequestSheet
import com.obdato.functional.agent.presentation.vm.ScheduleTourViewModel

@Composable
fun ScheduleTourPane(
    model: ScheduleTourViewModel = viewModel(),
    onDismiss: () -> Unit,
    propertyInfo: RmnPropertyInfo
) {
    // Collected with lifecycle awareness, so the pane stops observing while its lifecycle is below
    // started.
    val uiState = model.uiState.collectAsStateWithLifecycle()
    // Wraps onEvent in a lambda so the sheet and the effect receive a plain function type.
    val sendEvent: (ScheduleTourUiEvent) -> Unit = { uiEvent: ScheduleTourUiEvent ->
        model.onEvent(uiEvent)
    }

    OneTimeEffect {
        sendEvent(ScheduleTourUiEvent.Initialize(propertyInfo))
    }

    // Binding the value to screen lets the smart cast carry into each branch.
    when (val screen = uiState.value) {
        is ScheduleTourUiState.DisplayingContent -> {
            TourRequestSheet(
                onDismiss = onDismiss,
                uiState = screen,
                onEvent = sendEvent
            )
        }

        is ScheduleTourUiState.Done -> {
            // This runs in an effect keyed on the Done state, so it does not repeat on
            // recomposition while the state is still Done.
            LaunchedEffect(screen) {
                onDismiss()
                // Prepare a fresh form for the next time the pane is shown
                model.onEvent(ScheduleTourUiEvent.Initialize(propertyInfo = propertyInfo))
            }
        }

        is ScheduleTourUiState.Error -> {
            AgentProfileErrorPane()
        }

        else -> {
        }
    }
}
