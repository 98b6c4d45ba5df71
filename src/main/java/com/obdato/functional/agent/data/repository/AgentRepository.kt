package com.obdato.functional.agent.data.repository

import com.obdato.functional.agent.domain.model.ListingDetailData
import com.obdato.functional.agent.domain.model.RMNAgentInfo
import com.obdato.functional.agent.domain.model.UpdateRmnAgentConnection
import com.belvelix.realtor.type.RmnConnectionStatus
import kotlinx.coroutines.flow.Flow

/**
 * Each operation reports its outcome as a Result emitted by a Flow; an invite update carries the
 * updated connection, the others only Unit.
 */
interface AgentRepository {
    fun updateInviteConnection(
        rmnInviteId: String,
        isConnectToAgent: Boolean,
    ): Flow<Result<UpdateRmnAgentConnection>>

    fun getRMNAgentConnection(rmnAgentConnectionId: String): Flow<Result<RMNAgentInfo>>

    fun updateAgentConnectionStatus(
        rmnInviteId: String,
        status: RmnConnectionStatus,
    ): Flow<Result<UpdateRmnAgentConnection>>

    fun getPropertyDetails(
        propertyId: String,
        listingId: String?,
        agentId: String?,
    ): Flow<Result<ListingDetailData>>
}
