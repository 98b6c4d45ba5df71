/*
 * Draws the agent profile card as a full-width white Surface with 20dp padding around a light-gray
 * bordered Box with 16dp rounded corners, which holds AgentProfileSection and its phone-click
 * callback. When showConnectAgentForm is true, the connect-agent form pane is composed after the
 * card, and its callback sends HideConnectAgentForm through onEvent.
 */
package com.obdato.functional.agent.presentation.ui.components

import androidx.compose.foundation.border
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.semantics.testTagsAsResourceId
import androidx.compose.ui.unit.dp
import com.obdato.functional.agent.presentation.model.AgentProfile
import com.obdato.functional.agent.presentation.model.events.AgentProfileUiEvent

@OptIn(ExperimentalComposeUiApi::class)
@Composable
fun AgentProfileSectionContent(
    agent: AgentProfile,
    onEvent: (AgentProfileUiEvent) -> Unit,
    showConnectAgentForm: Boolean,
    onPhoneClick: () -> Unit = {}
) {
    Surface(
        modifier = Modifier
            .fillMaxWidth()
            .wrapContentHeight()
            .padding(20.dp)
            .semantics {
                // Exposes the test tags in this subtree as resource ids, so UI automation tools
                // can find them by id.
                testTagsAsResourceId = true
            },
        color = Color.White,
    ) {
        Box(
            modifier = Modifier
                .border(
                    border = BorderStroke(width = 0.5.dp, color = Color.LightGray),
                    shape = RoundedCornerShape(16.dp)
                )
                .padding(bottom = 6.dp)
        ) {
            Column(modifier = Modifier
                .fillMaxWidth()
                .wrapContentHeight()
            ) {
                // Main body section content comes here
                AgentProfileSection(agent = agent, onPhoneClick = onPhoneClick)
            }
        }
    }

    // The form is emitted as a sibling of the Surface rather than inside the card, so the caller's
    // layout decides where it goes.
    if (showConnectAgentForm) {
        ConnectAgentFormPane({
            onEvent(AgentProfileUiEvent.HideConnectAgentForm)
        })
    }
}
