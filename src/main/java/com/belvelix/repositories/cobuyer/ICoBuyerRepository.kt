package com.belvelix.repositories.cobuyer

import com.belvelix.realtor.type.UserConnectionStatus

/**
 * Every call suspends and returns an untyped result, so callers must check or cast what comes
 * back.
 */
interface ICoBuyerRepository {
    suspend fun fetchConnections(): Any?
    suspend fun sendInvitation(
        sourceCollaboratorScreen: InviteCollaboratorTriggerScreen,
        receiverEmail: String,
        receiverName: String
    ): Any?

    suspend fun updateConnectionStatus(
        connectionStatus: UserConnectionStatus,
        invitationToken: String
    ): Any?

    suspend fun respondToInvitation(
        connectionStatus: UserConnectionStatus,
        invitationToken: String
    ): Any?
}
