package com.obdato.functional.agent.presentation.model.states

import android.content.Intent
import com.obdato.functional.agent.presentation.model.AgentProfile

/**
 * Only DisplayingContent overrides profile, so Idle and Error always expose the null
 * default.
 */
sealed class DisconnectAgentState(open val profile: AgentProfile? = null) {
    /**
     * A new state starts with no disconnect dialog and no dial request.
     */
    data class DisplayingContent(
        override val profile: AgentProfile?,
        val displayDisconnectDialog: Boolean = false,
        val dialingPhoneNumber: String? = null,
        val phoneDialIntent: Intent? = null,
        val isAgentInfoLoading: Boolean = false
    ) : DisconnectAgentState()

    data object Idle : DisconnectAgentState()

    data class Error(val errorMessage: String?) : DisconnectAgentState()

}
