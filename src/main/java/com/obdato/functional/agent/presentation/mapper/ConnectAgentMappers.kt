/*
 * Groups the agent-connection mappers into one injectable holder; only the submit,
 * consumer-profile and profile-update mappers are publicly exposed.
 */
package com.obdato.functional.agent.presentation.mapper

import javax.inject.Inject

class ConnectAgentMappers @Inject constructor(
    private val agentProfileMapper: AgentProfileMapper,
    val submitDataMapper: ConnectAgentUIlToDomainMapper,
    private val consumerInfoMapper: ConsumerInfoMapper,
    val consumerProfileMapper: RMNConsumerProfileMapper,
    val consumerProfileUpdateMapper: ConsumerProfileUpdateUiMapper,
)
