package com.obdato.functional.agent.presentation.mapper

/**
 * Bundles the connect-agent mappers into a single constructor argument.
 */
class ConnectAgentMappers(
    private val agentProfileMapper: AgentProfileMapper,
    val submitDataMapper: ConnectAgentUIlToDomainMapper,
    private val consumerInfoMapper: ConsumerInfoMapper,
    val consumerProfileMapper: RMNConsumerProfileMapper,
    val consumerProfileUpdateMapper: ConsumerProfileUpdateUiMapper,
)
