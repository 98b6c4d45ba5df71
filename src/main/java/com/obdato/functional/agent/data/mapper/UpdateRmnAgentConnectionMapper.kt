/*
 * Contract for turning a connection-status mutation response into an UpdateRmnAgentConnection
 * model, delivered as a Flow.
 */
package com.obdato.functional.agent.data.mapper

import com.belvelix.realtor.mutations.UpdateRmnAgentConnectionStatusMutation
import com.obdato.functional.agent.domain.model.UpdateRmnAgentConnection
import kotlinx.coroutines.flow.Flow

interface UpdateRmnAgentConnectionMapper {
    fun mapToDomain(response: UpdateRmnAgentConnectionStatusMutation.Data): Flow<UpdateRmnAgentConnection>
}
