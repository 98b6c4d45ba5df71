/*
 * Keeps one shared composable lambda that shows RemoveAgentPane, for use as screen content.
 */
package com.obdato.functional.agent.presentation.ui.screen

import androidx.compose.runtime.Composable

internal object ComposableSingletonsRemoveAgentActivity {
    val removeAgentContent: @Composable (() -> Unit) = {
        RemoveAgentPane()
    }
}
