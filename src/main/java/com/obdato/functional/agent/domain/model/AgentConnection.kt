package com.obdato.functional.agent.domain.model

/**
 * One agent connection of the consumer: its id, its status name (e.g. "ACCEPTED") and the agent.
 */
data class AgentConnection(
    val id: String,
    val status: String,
    val agentInfo: RMNAgentInfo
)
