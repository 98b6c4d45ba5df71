/*
 * Describes the RMN connection screen as idle, or showing content for one RmnConnectionType.
 */
package com.obdato.functional.agent.presentation.model.states

import com.obdato.functional.agent.presentation.model.RmnConnectionType

sealed class RmnConnectionState {
    data object Idle : RmnConnectionState()

    data class DisplayingContent(
        val connectionType: RmnConnectionType,
    ) : RmnConnectionState()
}
