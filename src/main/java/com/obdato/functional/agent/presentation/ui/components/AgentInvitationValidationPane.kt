/*
 * Runs the invitation validation bottom sheet from the view model's state. It sends Initialize
 * once, then reacts to each state it gets by launching search, showing the invalid-invitation
 * sheet, or dismissing. States it does not handle render nothing.
 */
package com.obdato.functional.agent.presentation.ui.components

import android.content.Context
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.ui.platform.LocalContext
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.lifecycle.viewmodel.compose.viewModel
import com.belvelix.realtor.common.ui.components.helpers.OneTimeEffect
import com.obdato.functional.agent.presentation.model.events.AgentInvitationBottomSheetUiEvents
import com.obdato.functional.agent.presentation.model.states.AgentInvitationBottomSheetUiState
import com.obdato.functional.agent.presentation.vm.AgentInvitationBottomSheetViewModel

/**
 * model and context both have defaults, so a caller such as the factory passes only onDismiss.
 * viewModel() ties the model to the nearest ViewModelStoreOwner.
 */
@Composable
fun AgentInvitationValidationPane(
    model: AgentInvitationBottomSheetViewModel = viewModel(),
    onDismiss: () -> Unit,
    context: Context = LocalContext.current
) {
    // Collection pauses while the lifecycle is below STARTED, so state changes are only seen while
    // the pane is visible.
    val uiState by model.uiState.collectAsStateWithLifecycle()
    OneTimeEffect {
        model.onEvent(event = AgentInvitationBottomSheetUiEvents.Initialize)
    }

    // Binding uiState to a local val lets smart casts reach searchIntent and agent, which the
    // delegated property cannot do.
    when (val state = uiState) {
        is AgentInvitationBottomSheetUiState.NavigateToSearch -> {
            // Search is launched first, then the pane is dismissed. Both run once as an effect
            // when this state arrives.
            LaunchedEffect(state) {
                context.startActivity(state.searchIntent)
                onDismiss()
            }
        }

        is AgentInvitationBottomSheetUiState.DisplayingInvalidInvitation -> InvalidInvitationBottomSheet(
            profileInfo = state.agent,
            onDismiss = onDismiss,
            onPrimaryButtonClick = {
                model.onEvent(event = AgentInvitationBottomSheetUiEvents.ContinueToSearch)
            }
        )

        is AgentInvitationBottomSheetUiState.DisplayingExistingAgentConnection -> onDismiss()

        else -> Unit
    }
}
