/*
 * Fills a ComposeView with the footer call-to-action for either button layout and returns the same
 * view so the caller can chain it. The caller's two callbacks are folded into one event handler
 * that is passed to whichever button composable draws. The sealed layout type decides which
 * composable that is.
 */
package com.obdato.functional.agent.presentation.ui.components.owners_and_sellers

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.ui.Alignment
import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.semantics.testTagsAsResourceId
import androidx.compose.ui.unit.dp

import com.obdato.functional.agent.presentation.model.events.RmnCtaUiEvent
import com.obdato.functional.agent.presentation.ui.components.DualBottomButton
import com.obdato.functional.agent.presentation.ui.components.SingleBottomButton

internal object OmpAndRspExperimentFooterFactory {
    @JvmStatic
    fun create(
        composeView: ComposeView,
        buttonText: OmpAndRspButtonData,
        onContactAgent: () -> Unit,
        onClaimHome: () -> Unit,
    ): ComposeView {
        val onEvent: (RmnCtaUiEvent) -> Unit = { event -> handleEvent(onContactAgent, onClaimHome, event) }
        composeView.setContent {
            Box(
                modifier =
                    Modifier
                        .semantics { applySemantics(this) }
                        .padding(horizontal = 20.dp),
                contentAlignment = Alignment.Center,
            ) {
                // The when is exhaustive over the sealed type, so adding a variant fails to
                // compile here until it gets a branch.
                when (buttonText) {
                    is OmpAndRspButtonData.Omp -> DualBottomButton(buttonText.buttonData, onEvent)
                    is OmpAndRspButtonData.Rsp -> SingleBottomButton(buttonText.buttonData, onEvent)
                }
            }
        }

        return composeView
    }

    private fun handleEvent(
        onContactAgent: () -> Unit,
        onClaimHome: () -> Unit,
        event: RmnCtaUiEvent,
    ) {
        // Only ForSale.Primary reaches onContactAgent. Every other event, including
        // ForSale.Secondary from both layouts, calls onClaimHome, so any new event type would also
        // trigger the claim-home callback.
        if (event == RmnCtaUiEvent.ForSale.Primary) {
            onContactAgent()
        } else {
            onClaimHome()
        }
    }

    // Exposes test tags as resource ids for UI tests.
    @OptIn(ExperimentalComposeUiApi::class)
    private fun applySemantics(receiver: SemanticsPropertyReceiver) {
        receiver.testTagsAsResourceId = true
    }
}
