/*
 * Makes a ComposeView show the connect-agent form pane and passes the dismiss callback to it.
 */
package com.obdato.functional.agent.presentation.ui.components

import androidx.compose.ui.platform.ComposeView

object ConnectAgentFormFactory {

    @JvmStatic
    fun create(composeView: ComposeView, onDismiss: () -> Unit) {
        composeView.setContent {
            ConnectAgentFormPane(onDismiss)
        }
    }
}
