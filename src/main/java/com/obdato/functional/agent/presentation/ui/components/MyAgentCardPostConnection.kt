/*
 * Wraps the shared MyAgentCardDetails layout in a white Material3 card with 5dp elevation, and
 * forwards taps on the card to the caller. The card carries its own test tag and my_agent_card
 * label. The details inside receive only the agent, so they resolve their labels from
 * LocalContext.current rather than from this function's context parameter.
 */
package com.obdato.functional.agent.presentation.ui.components

import android.content.Context
import androidx.compose.foundation.clickable
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.unit.dp
import com.belvelix.realtor.common.ui.components.theme.White
import com.obdato.functional.agent.presentation.model.AgentProfile
import com.obdato.functional.rdc_agent.R

/**
 * Agent card shown after connecting; clicking it invokes [onNavigationEvent].
 */
@Composable
internal fun MyAgentCardPostConnection(
    agent: AgentProfile,
    onNavigationEvent: () -> Unit,
    context: Context = LocalContext.current,
) {
    Card(
        modifier =
            Modifier
                .testTag("rmn_hub_landing_page_my_agent_card")
                .semantics { contentDescription = context.getString(R.string.my_agent_card) }
                .clickable { onNavigationEvent() },
        colors = CardDefaults.cardColors(containerColor = White),
        elevation = CardDefaults.cardElevation(defaultElevation = 5.dp),
    ) {
        MyAgentCardDetails(agent)
    }
}
