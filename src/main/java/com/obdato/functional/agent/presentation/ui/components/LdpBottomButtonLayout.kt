/*
 * Picks the bottom button layout from the type of the button model and forwards the untyped event
 * callback unchanged.
 */
package com.obdato.functional.agent.presentation.ui.components

import androidx.compose.runtime.Composable
import com.obdato.functional.agent.presentation.model.LDPButtonForRMNUIObject

@Composable
fun LdpBottomButtonLayout(
    button: LDPButtonForRMNUIObject.Button,
    onEvent: (event: Any) -> Unit
) {
    // A single-action model gets one button and a dual-action model gets two. Any other Button
    // subtype would render nothing.
    when (button) {
        is LDPButtonForRMNUIObject.Button.SingleActionButton -> SingleBottomButton(button, onEvent)
        is LDPButtonForRMNUIObject.Button.DualActionButton -> DualBottomButton(button, onEvent)
    }
}
