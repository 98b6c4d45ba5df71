/*
 * A closed set of agent affiliation outcomes, where each object carries a fixed upper-case name
 * string.
 */
package com.obdato.functional.agent.presentation.model

sealed class AgentAffiliationStatus(val name: String) {
    data object Connected : AgentAffiliationStatus("CONNECTED")
    data object Disconnected : AgentAffiliationStatus("DISCONNECTED")
    data object Failed : AgentAffiliationStatus("FAILED")
    data object InvalidOrExpiredLink : AgentAffiliationStatus("INVALID_OR_EXPIRED_LINK")

    /**
     * An empty companion object lets extensions be declared on AgentAffiliationStatus.Companion.
     */
    companion object
}
