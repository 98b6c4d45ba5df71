/*
 * Draws a rounded grey card with a disconnect icon, an explanatory message and a tappable link.
 * Tapping the link passes AgentDisconnectRequested to the caller's onEvent handler, which decides
 * what happens next. The card keeps no state of its own.
 */
package com.obdato.functional.agent.presentation.ui.components

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.unit.dp

import com.belvelix.realtor.common.ui.components.RdcBody2Text
import com.belvelix.realtor.common.ui.components.RdcBody2TextLink
import com.belvelix.realtor.common.ui.components.theme.grey300
import com.obdato.functional.agent.presentation.model.events.DisconnectAgentEvent
import com.obdato.functional.rdc_agent.R

/**
 * Every tap on the link calls onEvent once with the same event value, so repeated taps give
 * repeated requests.
 */
@Composable
fun DisconnectAgentComponent(onEvent: (DisconnectAgentEvent) -> Unit) {


    // Modifier order matters here. clip comes before background so the fill is cut to the 12dp
    // rounded shape, and padding comes last so the 16dp spacing sits inside the grey area. The
    // border uses the same grey300 as the fill.
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .clip(shape = RoundedCornerShape(12.dp))
            .border(1.dp, grey300, RoundedCornerShape(12.dp))
            .background(grey300)
            .padding(16.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically,
        ) {
            Image(
                painter = painterResource(id = R.drawable.ic_disconnect_agent),
                contentDescription = "Icon",
                modifier = Modifier.size(24.dp)
            )

            Spacer(modifier = Modifier.width(8.dp))

            // weight(1f) gives this column all the width left after the 24dp icon and the 8dp
            // spacer, so a long message wraps inside the card.
            Column(
                verticalArrangement = Arrangement.spacedBy(4.dp),
                modifier = Modifier.weight(1f),
                horizontalAlignment = Alignment.Start
            ) {

                RdcBody2Text(
                    stringResource(id = R.string.disconnect_agent_message)
                )

                // The link is the only clickable element in the card and carries its own
                // accessibility description. The rest of the card does not respond to taps.
                RdcBody2TextLink(
                    modifier = Modifier
                        .semantics {
                            contentDescription = "Remove Agent"
                        }
                        .clickable {
                            onEvent(DisconnectAgentEvent.AgentDisconnectRequested)
                        },
                    text = stringResource(id = R.string.disconnect_agent_action),
                    color = Color.Gray
                )

            }

        }
    }

}
