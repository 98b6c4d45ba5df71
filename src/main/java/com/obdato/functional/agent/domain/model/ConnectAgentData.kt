/*
 * Contact fields for a connect request; agentId defaults to null.
 */
package com.obdato.functional.agent.domain.model

data class ConnectAgentData(
    val firstName: String,
    val lastName: String,
    val email: String,
    val phone: String,
    val agentId: String? = null,
)
