/*
 * Contract for mapping agent-connection query data to an RMNAgentInfo, which callers receive as a
 * Flow.
 */
package com.obdato.functional.agent.data.mapper

import com.belvelix.realtor.queries.GetRMNAgentConnectionQuery
import com.obdato.functional.agent.domain.model.RMNAgentInfo
import kotlinx.coroutines.flow.Flow

interface RMNAgentConnectionMapper {
    fun mapToDomain(data: GetRMNAgentConnectionQuery.Data): Flow<RMNAgentInfo>
}
