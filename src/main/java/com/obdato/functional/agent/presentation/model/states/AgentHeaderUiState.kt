/*
 * Models the agent header as loading, error, idle or content, where content bundles a nullable
 * profile with call, logo and experience settings.
 */
package com.obdato.functional.agent.presentation.model.states

import com.obdato.functional.agent.domain.model.RMNExperience
import com.obdato.functional.agent.presentation.model.AgentProfile

/**
 * The parent's private shouldCallAgent is false for every subclass, while DisplayingContent and
 * Idle each declare their own public shouldCallAgent that is kept separately.
 */
sealed class AgentHeaderUiState(private val shouldCallAgent: Boolean = false) {
    data object Loading : AgentHeaderUiState()

    data class DisplayingContent(
        val agentProfileData: AgentProfile?,
        val shouldCallAgent: Boolean,
        val logoLayoutState: AgentLogoLayoutState,
        val rmnExperience: RMNExperience,
        val showCallIcon: Boolean,
    ) : AgentHeaderUiState()

    data object Error : AgentHeaderUiState()

    data class Idle(
        val shouldCallAgent: Boolean = false,
    ) : AgentHeaderUiState(false)
}
