/*
 * Shows a white card with 5dp elevation that holds the given agent's details above a centered
 * call-to-action button. Tapping the button sends MyAgentUiEvent.AddAgent through the caller's
 * onEvent callback, so the caller decides what happens next. The card and the button each get a
 * test tag and a spoken description resolved from string resources through the supplied Context.
 */
package com.obdato.functional.agent.presentation.ui.components

import android.content.Context
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.unit.dp
import com.belvelix.realtor.common.ui.components.FilledButton
import com.belvelix.realtor.common.ui.components.theme.White
import com.obdato.functional.agent.presentation.model.AgentProfile
import com.obdato.functional.agent.presentation.model.events.MyAgentUiEvent
import com.obdato.functional.rdc_agent.R

/**
 * The context parameter defaults to LocalContext.current and is used only to resolve the two
 * accessibility descriptions, so a caller can pass another Context.
 */
@Composable
fun MyAgentCard(
    agent: AgentProfile,
    onEvent: (MyAgentUiEvent) -> Unit,
    context: Context = LocalContext.current,
) {
    val cardElevation = CardDefaults.cardElevation(defaultElevation = 5.dp)
    val cardColor = CardDefaults.cardColors(containerColor = White)

    // mergeDescendants = false sets the card's description without folding in its children's
    // semantics, so the button stays a separate accessibility node with its own description.
    Card(
        modifier = Modifier
            .testTag("rmn_hub_landing_page_my_agent_card")
            .semantics(mergeDescendants = false) {
                applyCardContentDescription(context, this)
            },
        colors = cardColor,
        elevation = cardElevation,
    ) {
        // A Material3 Card lays its content out as a column, so the details render above the
        // button row.
        MyAgentCardDetails(agent)
        Row(
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.Center,
            modifier = Modifier
                .fillMaxWidth()
                .padding(top = 12.dp, bottom = 12.dp),
        ) {
            // The button is as wide as its label and 48dp tall, and the row's Arrangement.Center
            // centers it horizontally.
            FilledButton(
                text = stringResource(R.string.add_agent),
                onClick = { onAddAgentClick(onEvent) },
                modifier = Modifier
                    .wrapContentWidth()
                    .height(48.dp)
                    .testTag("rmn_hub_my_agent_card_cta_button")
                    .semantics(mergeDescendants = false) {
                        // The spoken description uses the same add_agent string as the visible
                        // label.
                        applyCtaContentDescription(context, this)
                    },
            )
        }
    }
}

private fun applyCardContentDescription(context: Context, semantics: SemanticsPropertyReceiver) {
    semantics.contentDescription = context.getString(R.string.my_agent_card_description)
}

private fun applyCtaContentDescription(context: Context, semantics: SemanticsPropertyReceiver) {
    semantics.contentDescription = context.getString(R.string.add_agent)
}

/**
 * AddAgent carries no data, so the agent shown on the card is not sent with the event.
 */
private fun onAddAgentClick(onEvent: (MyAgentUiEvent) -> Unit) {
    onEvent(MyAgentUiEvent.AddAgent)
}
