package com.obdato.functional.agent.domain.model

/**
 * The consumer's agent connections, as RMNConsumerConnectionsMapperImpl reads them from the
 * consumer connections query.
 */
data class RMNConsumerConnectionsModel(
    val connections: List<AgentConnection>
)
