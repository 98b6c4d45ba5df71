/*
 * Draws the bottom action bar of the remove-agent confirmation as one row holding a button for
 * each entry in state.buttons. Each button forwards its own event to onEvent when clicked.
 * state.isDisconnecting drives both button styles: it disables outlined buttons and puts the
 * filled button into its loading state.
 */
package com.obdato.functional.agent.presentation.ui.components

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.belvelix.realtor.common.ui.components.FilledLoadingButton
import com.belvelix.realtor.common.ui.components.OutlineButton
import com.belvelix.realtor.common.ui.components.theme.red700
import com.obdato.functional.agent.presentation.model.states.ButtonState
import com.obdato.functional.agent.presentation.model.states.RemoveAgentState
import com.obdato.functional.agent.presentation.model.events.RemoveAgentEvent

@Composable
fun RemoveAgentBottomButton(
    state: RemoveAgentState.DisplayingContent,
    onEvent: (event: RemoveAgentEvent) -> Unit
) {
    Row(
        modifier = Modifier.padding(top = 16.dp, bottom = 16.dp),
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.spacedBy(16.dp)
    ) {
        state.buttons.forEach { buttonState: ButtonState ->
            when {
                // Outlined entries become the black-bordered style, and every other entry falls
                // through to the filled red button; the on-screen order follows the order of
                // state.buttons.
                buttonState.isOutlined() ->
                    OutlineButton(
                        modifier = Modifier
                            .weight(1f)
                            .height(48.dp)
                            .testTag("agent_disconnection_confirmation_cancel_button")
                            .semantics {
                                contentDescription = "Cancel Button"
                            },
                        border = BorderStroke(1.dp, Color.Black),
                        text = stringResource(id = buttonState.title),
                        textSize = 16.sp,
                        onClick = { onEvent(buttonState.event) },
                        enabled = !state.isDisconnecting
                    )

                else -> FilledLoadingButton(
                    modifier = Modifier
                        .weight(1f)
                        .height(48.dp)
                        .testTag("agent_disconnection_confirmation_remove_agent_button")
                        .semantics {
                            contentDescription = "Remove Agent Button"
                        },
                    text = stringResource(id = buttonState.title),
                    onClick = { onEvent(buttonState.event) },
                    isLoading = state.isDisconnecting,
                    buttonColor = red700
                )
            }
        }
    }
}
