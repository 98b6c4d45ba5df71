/*
 * Declares how the agent-connection form fields, together with the agent identifier, become the
 * domain payload delivered as a flow.
 */
package com.obdato.functional.agent.presentation.mapper

import com.obdato.functional.agent.domain.model.ConnectAgentData
import com.obdato.functional.agent.presentation.model.states.ConnectAgentFieldUiObject
import kotlinx.coroutines.flow.Flow

interface ConnectAgentUIlToDomainMapper {
    fun mapToDomain(agentId: String, presentationModel: List<ConnectAgentFieldUiObject>): Flow<ConnectAgentData>
}
