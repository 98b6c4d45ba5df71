package com.obdato.functional.agent.data.repository

import com.belvelix.realtor.type.RmnConnectionStatus
import kotlinx.coroutines.flow.Flow

/**
 * Each operation reports its outcome as a Result emitted by a Flow; success carries only Unit.
 */
interface AgentRepository {
    fun updateInviteConnection(
        rmnInviteId: String,
        isConnectToAgent: Boolean,
    ): Flow<Result<Unit>>

    fun removeAgentConnection(rmnAgentConnectionId: String): Flow<Result<Unit>>

    fun updateConnectionStatus(
        rmnInviteId: String,
        status: RmnConnectionStatus,
    ): Flow<Result<Unit>>

    fun shareListing(
        propertyId: String,
        listingId: String,
        listingType: String,
    ): Flow<Result<Unit>>
}
