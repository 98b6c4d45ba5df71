/*
 * Lays out the agent details page as a centred column: back button, title, agent profile or a
 * loading placeholder, and the disconnect control. A removal bottom sheet is overlaid when the
 * state asks for it. Phone taps, disconnect actions and sheet cancellation go out through the
 * single uiEvent callback. Back navigation and sheet dismissal use their own callbacks.
 */
package com.obdato.functional.agent.presentation.ui.screen

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.belvelix.realtor.common.ui.components.BackArrowButton
import com.belvelix.realtor.common.ui.components.RdcHeading2Text
import com.obdato.functional.agent.presentation.model.events.DisconnectAgentEvent
import com.obdato.functional.agent.presentation.model.states.DisconnectAgentState
import com.obdato.functional.agent.presentation.ui.components.AgentDetailLoadingScreen
import com.obdato.functional.agent.presentation.ui.components.AgentProfileSection
import com.obdato.functional.agent.presentation.ui.components.DisconnectAgentComponent
import com.obdato.functional.agent.presentation.ui.components.RemoveAgentBottomSheet
import com.obdato.functional.rdc_agent.R

@Composable
fun AgentDetailsScreen(
    onBackClick: () -> Unit,
    uiState: DisconnectAgentState.DisplayingContent,
    uiEvent: (DisconnectAgentEvent) -> Unit,
    onDismiss: () -> Unit = {}
) {
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = 8.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Spacer(modifier = Modifier.height(8.dp))
        BackArrowButton(
            modifier = Modifier.align(Alignment.Start),
            onClick = onBackClick
        )
        RdcHeading2Text(
            text = stringResource(R.string.agent_details_title),
            modifier = Modifier
                .align(Alignment.CenterHorizontally)
                .offset(y = (-24).dp),
        )
        Spacer(modifier = Modifier.height(36.dp))

        // The profile is shown only when it exists and agent info is not loading. A null profile
        // or an in-progress load both show the loading placeholder.
        uiState.profile?.let {
            if (uiState.isAgentInfoLoading.not()) {
                AgentProfileSection(
                    agent = it,
                    onPhoneClick = {
                        uiEvent.invoke(DisconnectAgentEvent.DialPhone)
                    }
                )
            } else AgentDetailLoadingScreen()
        } ?: run {
            AgentDetailLoadingScreen()
        }

        Spacer(modifier = Modifier.height(24.dp))

        Box(
            modifier = Modifier.padding(12.dp),
            contentAlignment = Alignment.Center
        ) {
            // The component gets the whole event sink and sends its own disconnect events.
            DisconnectAgentComponent(uiEvent)
        }
    }

    // Drawn outside the Column, so the sheet is not part of the column's layout flow. A missing
    // profile passes an empty name. Cancelling sends AgentDisconnectCancelled, while dismissing
    // calls onDismiss, which does nothing by default.
    if (uiState.displayDisconnectDialog)
        RemoveAgentBottomSheet(
            uiState.profile?.fullName ?: "",
            { uiEvent.invoke(DisconnectAgentEvent.AgentDisconnectCancelled) },
            onDismiss
        )
}
