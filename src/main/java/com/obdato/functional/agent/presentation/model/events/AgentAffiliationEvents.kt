/*
 * Affiliation screen events: Initialize carries status, error type and a nullable agent name; the
 * other two carry no data.
 */
package com.obdato.functional.agent.presentation.model.events

sealed interface AgentAffiliationEvents {
    data class Initialize(
        val status: String,
        val errorType: String,
        val agentName: String?
    ) : AgentAffiliationEvents

    data object Navigate : AgentAffiliationEvents

    data object ReturnToSearch : AgentAffiliationEvents
}
