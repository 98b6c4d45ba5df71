/*
 * Reads and updates co-buyer connections through the networking layer's GraphQL calls. Each call
 * is wrapped in runCatching, so errors come back as a failed Result. A plain fetch and the answer
 * to an invitation link both go through queryConnections, which turns each returned row that has a
 * role into a UserConnection. A reply that carries GraphQL errors is a failure even when it also
 * has data.
 */
package com.belvelix.repositories.cobuyer

import com.apollographql.apollo3.api.ApolloResponse
import com.belvelix.network.RDCNetworking
import com.belvelix.realtor.mutations.UpdateConnectionMutation
import com.belvelix.realtor.queries.GetConnectionQuery
import com.belvelix.realtor.type.UserConnectionStatus
import com.belvelix.realtor.type.UserConnectionUpdateInput
import com.belvelix.realtor_core.javalib.model.domain.cobuyer.InvitationMethodType
import com.belvelix.realtor_core.javalib.model.domain.cobuyer.UserConnection
import com.belvelix.realtor_core.javalib.model.domain.cobuyer.UserConnectionType
import com.belvelix.realtor_core.settings.IUserStore
import com.belvelix.realtor_core.javalib.model.domain.cobuyer.UserConnectionStatus as ConnectionStatus

/**
 * The signed-in user's co-buyer connections over the frontdoor GraphQL API: the connections
 * query (optionally narrowed to one invitation and status) and the update-connection mutation.
 */
class CoBuyerRepository(
    private val networkManager: RDCNetworking,
    private val userStore: IUserStore,
) : ICoBuyerRepository {

    /**
     * Neither a status nor a token is given, so the query reads all of the user's connections.
     */
    override suspend fun fetchConnections(): Result<List<UserConnection>> =
        queryConnections(connectionStatus = null, invitationToken = null)

    /**
     * An invitation's response link ends with the status it answers with (".../connected"); with
     * no link, the invitation's connections are read as they stand.
     */
    override suspend fun updateConnectionStatus(
        invitationToken: String?,
        responseLink: String?
    ): Result<List<UserConnection>> = queryConnections(
        connectionStatus = responseLink?.let { UserConnectionStatus.safeValueOf(it.substringAfterLast('/')) },
        invitationToken = invitationToken,
    )

    override suspend fun respondToInvitation(
        connectionStatus: UserConnectionStatus,
        invitationToken: String?
    ): Result<Unit> = runCatching {
        // A missing token fails the Result with an IllegalArgumentException before any request is
        // sent.
        val token = requireNotNull(invitationToken) { "No co-buyer invitation token" }
        @Suppress("UNCHECKED_CAST")
        val response = networkManager.updateUserConnection(
            UserConnectionUpdateInput(connection_status = connectionStatus, invitation_token = token)
        ) as ApolloResponse<UpdateConnectionMutation.Data>
        // All errors are joined with ", " into the IllegalStateException message, so the caller
        // sees every GraphQL error at once.
        check(!response.hasErrors()) { response.errors.orEmpty().joinToString { it.message } }
    }

    private suspend fun queryConnections(
        connectionStatus: UserConnectionStatus?,
        invitationToken: String?,
    ): Result<List<UserConnection>> = runCatching {
        @Suppress("UNCHECKED_CAST")
        val response = networkManager.updateUserConnectionByInvitation(connectionStatus, invitationToken)
            as ApolloResponse<GetConnectionQuery.Data>
        // A null data or a null connection list gives an empty list, not a failure.
        check(!response.hasErrors()) { response.errors.orEmpty().joinToString { it.message } }
        // Like UserConnection.fromListMap, connections without a role are left out.
        response.data?.user_connections.orEmpty()
            .filter { !it.role.isNullOrEmpty() }
            .map { it.toUserConnection() }
    }

    /**
     * The arguments are positional and must follow UserConnection's constructor order. Each
     * nullable enum is mapped by its raw value and stays null when absent.
     */
    private fun GetConnectionQuery.User_connection.toUserConnection() = UserConnection(
        invitation_token,
        invite_sent_to,
        connected_user_member_id,
        connection_status?.let { ConnectionStatus.getEnumFromString(it.rawValue) },
        invitation_method?.let { InvitationMethodType.getEnumFromString(it.rawValue) },
        connection_type?.let { UserConnectionType.getEnumFromString(it.rawValue) },
        connected_user_profile_image_url,
        connected_user_first_name,
        connected_user_last_name,
        connected_user_email,
        role,
        created_date,
        updated_date,
    )
}
