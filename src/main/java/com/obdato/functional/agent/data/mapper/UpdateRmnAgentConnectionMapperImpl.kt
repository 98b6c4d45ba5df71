/*
 * Turns the rmn_update_agent_connection payload of the status mutation into one
 * UpdateRmnAgentConnection, emitted from a flow builder. Connection, agent and branding are each
 * read with safe calls. Any missing level therefore yields empty strings and false for ad opt-out,
 * while the server's message is kept when present.
 */
package com.obdato.functional.agent.data.mapper

import com.belvelix.realtor.mutations.UpdateRmnAgentConnectionStatusMutation
import com.obdato.functional.agent.domain.model.UpdateRmnAgentConnection
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

class UpdateRmnAgentConnectionMapperImpl @Inject constructor() : UpdateRmnAgentConnectionMapper {
    /**
     * The flow builder runs its body again on each collection, so each collector gets a freshly
     * built model as its single emission.
     */
    override fun mapToDomain(response: UpdateRmnAgentConnectionStatusMutation.Data): Flow<UpdateRmnAgentConnection> = flow {
        val data = response.rmn_update_agent_connection
        val connection = data.rmn_agent_connection
        val agent = connection?.connected_agent
        val branding = agent?.branding

        // phoneNumber uses only the first phone entry, so a null or empty phones list leaves it as
        // an empty string.
        val model =
            UpdateRmnAgentConnection(
                id = data.rmn_agent_connection?.id ?: "",
                message = data.message ?: "",
                status = connection?.status?.toString() ?: "",
                agentId = agent?.id ?: "",
                fullName = branding?.fullname ?: "",
                avatar = branding?.avatar?.url?.toString() ?: "",
                mlsVendorName = "",
                phoneNumber = branding?.phones?.firstOrNull()?.value ?: "",
                mlsId = agent?.connected_mls_source_id ?: "",
                website = branding?.website?.toString() ?: "",
                mlsBrokerLogo = branding?.broker?.logo?.toString() ?: "",
                mlsBrokerName = branding?.broker?.name ?: "",
                mlsVendorLogo = agent?.connected_mls_logo ?: "",
                optOutAds = agent?.opt_out_advertising ?: false,
            )

        emit(model)
    }
}
