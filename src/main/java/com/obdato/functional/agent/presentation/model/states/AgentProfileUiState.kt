/*
 * UI states for the agent profile screen. Each state passes its agent up to the shared profile
 * property, which is null for Idle, so callers can read the profile without checking the subtype.
 */
package com.obdato.functional.agent.presentation.model.states

import android.content.Intent
import com.obdato.functional.agent.domain.model.RMNExperience
import com.obdato.functional.agent.presentation.model.AgentProfile

sealed class AgentProfileUiState(val profile: AgentProfile?) {
    data object Idle : AgentProfileUiState(null)

    data class Loading(val agent: AgentProfile? = null) : AgentProfileUiState(agent)

    /**
     * Only rmnExperience has no default, so it must be given each time content is shown.
     */
    data class DisplayingContent(
        val agent: AgentProfile?,
        val isLoading: Boolean = false,
        val rmnExperience: RMNExperience,
        val showConnectAgentForm: Boolean = false,
        val dialingPhoneNumber: String? = null,
        val phoneDialIntent: Intent? = null
    ) : AgentProfileUiState(agent)

    data class Error(
        val error: Throwable,
        val agent: AgentProfile? = null
    ) : AgentProfileUiState(agent)
}
