/*
 * Holds the agent section's states, each exposing a nullable agent through the shared agent
 * property.
 */
package com.obdato.functional.agent.presentation.model.states

import com.obdato.functional.agent.presentation.model.AgentProfile

sealed class MyAgentSectionUiState(open val agent: AgentProfile?) {

    data object DisplayingAgentDetail : MyAgentSectionUiState(null)

    data class DisplayingContent(override val agent: AgentProfile?) :
        MyAgentSectionUiState(agent)

    /**
     * Error can carry both the throwable and an agent, which defaults to null; the object states
     * always pass null.
     */
    data class Error(
        val error: Throwable?,
        override val agent: AgentProfile? = null
    ) : MyAgentSectionUiState(agent)

    data object Idle : MyAgentSectionUiState(null)

    data object Loading : MyAgentSectionUiState(null)
}
