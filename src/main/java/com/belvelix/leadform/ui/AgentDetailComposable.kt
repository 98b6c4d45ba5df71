/*
 * Stacks three caller-supplied composable slots vertically, always ordered name, address, then
 * sold info.
 */
package com.belvelix.leadform.ui

import androidx.compose.foundation.layout.Column
import androidx.compose.runtime.Composable

@Composable
internal fun AgentDetailComposable(
    agentName: @Composable () -> Unit,
    agentAddress: @Composable () -> Unit,
    agentSold: @Composable () -> Unit
) {
    Column(
    ) {
        agentName()
        agentAddress()
        agentSold()
    }
}
