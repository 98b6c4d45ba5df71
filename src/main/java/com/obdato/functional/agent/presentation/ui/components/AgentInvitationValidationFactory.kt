/*
 * Lets view-based Java or Kotlin code host the invitation validation pane inside an existing
 * ComposeView.
 */
package com.obdato.functional.agent.presentation.ui.components

import androidx.compose.ui.platform.ComposeView

object AgentInvitationValidationFactory {
    @JvmStatic
    fun create(composeView: ComposeView, onDismiss: () -> Unit) {
        composeView.setContent {
            AgentInvitationValidationPane(onDismiss = onDismiss)
        }
    }
}
