package com.belvelix.repositories.cobuyer

import com.belvelix.realtor.type.UserConnectionStatus
import com.belvelix.realtor_core.javalib.model.domain.cobuyer.UserConnection

/**
 * Every call suspends and returns a Result, so a failed request reaches the caller as a failure
 * rather than an exception.
 */
interface ICoBuyerRepository {
    suspend fun fetchConnections(): Result<List<UserConnection>>

    suspend fun updateConnectionStatus(
        invitationToken: String?,
        responseLink: String?
    ): Result<List<UserConnection>>

    suspend fun respondToInvitation(
        connectionStatus: UserConnectionStatus,
        invitationToken: String?
    ): Result<Unit>
}
