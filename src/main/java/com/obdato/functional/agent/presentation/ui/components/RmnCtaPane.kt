/*
 * Chooses the CTA layout for a button state: Hidden draws nothing, and the single and dual
 * variants each go to their own bottom-button composable with the same event callback.
 */
package com.obdato.functional.agent.presentation.ui.components

import androidx.compose.runtime.Composable

import com.obdato.functional.agent.presentation.model.events.RmnCtaUiEvent
import com.obdato.functional.agent.presentation.model.RmnCtaUiObject

@Composable
fun RmnCtaPane(button: RmnCtaUiObject.Button, onEvent: (RmnCtaUiEvent) -> Unit) {
    when (button) {
        RmnCtaUiObject.Button.Hidden -> Unit
        is RmnCtaUiObject.Button.SingleActionButton -> SingleBottomButton(button, onEvent)
        is RmnCtaUiObject.Button.DualActionButton -> DualBottomButton(button, onEvent)
    }
}
