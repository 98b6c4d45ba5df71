/*
 * Lays out the removal confirmation from a DisplayingContent state: a close button over a column
 * holding the header, a bulleted list of consequences and the bottom button. Every user action
 * goes out as a RemoveAgentEvent through the one onEvent callback.
 */
package com.obdato.functional.agent.presentation.ui.components

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.belvelix.realtor.common.ui.components.CloseButton
import com.obdato.functional.agent.presentation.model.events.RemoveAgentEvent
import com.obdato.functional.agent.presentation.model.states.RemoveAgentState

@Composable
fun RemoveAgentContent(state: RemoveAgentState.DisplayingContent, onEvent: (RemoveAgentEvent) -> Unit) {
    // The Box lets the close button sit over the column's top-right corner instead of taking a row
    // of its own.
    Box {
        // Close sends Dismiss and is disabled while isDisconnecting is true, so the sheet cannot
        // be closed mid-disconnect.
        CloseButton(
            modifier = Modifier
                .padding(top = 16.dp, end = 16.dp)
                .size(24.dp)
                .align(alignment = Alignment.TopEnd),
            onClick = {
                onEvent(RemoveAgentEvent.Dismiss)
            },
            enabled = !state.isDisconnecting,
        )
        Column(
            modifier =
                Modifier
                    .padding(16.dp)
                    .fillMaxWidth(),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            RemoveAgentHeader()
            Spacer(modifier = Modifier.height(8.dp))
            // consequencesList holds string resource ids, which are turned into text here during
            // composition.
            BulletedListView(
                items = state.consequencesList.map { stringResource(id = it) },
            )
            Spacer(modifier = Modifier.height(8.dp))
            // The button gets the whole state and the same onEvent, so its actions reach the same
            // handler as Dismiss.
            RemoveAgentBottomButton(state = state, onEvent = onEvent)
        }
    }
}
