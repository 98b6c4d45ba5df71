/*
 * Converts the rmn_agent_connection result of the agent-connection query into a single
 * RMNAgentInfo, wrapped in a one-item Flow so callers collect it like any other flow. Missing
 * strings become empty strings and a missing ad opt-out becomes false.
 */
package com.obdato.functional.agent.data.mapper

import com.belvelix.realtor.queries.GetRMNAgentConnectionQuery
import com.obdato.functional.agent.domain.model.RMNAgentInfo
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.map

class RMNAgentConnectionMapperImpl @Inject constructor() : RMNAgentConnectionMapper {
    /**
     * flowOf emits the one connection and then completes, and map builds the model only when a
     * collector runs.
     */
    override fun mapToDomain(data: GetRMNAgentConnectionQuery.Data): Flow<RMNAgentInfo> =
        flowOf(data.rmn_agent_connection).map { connection ->
            val agent = connection.connected_agent
            val branding = agent.branding

            // The phone number is the first listed phone's value. The has-flags are true only for
            // a non-empty logo string, so a null logo (null == true is false) or an empty string
            // gives false.
            val data =
                RMNAgentInfo(
                    id = connection?.id ?: "",
                    status = connection?.status?.rawValue ?: "",
                    agentId = agent?.id ?: "",
                    fullName = branding?.fullname ?: "",
                    avatar = branding?.avatar?.url?.toString() ?: "",
                    email = agent.email?.toString() ?: "",
                    mlsVendorName = "",
                    phoneNumber = branding.phones?.firstOrNull()?.value ?: "",
                    mlsId = agent.connected_mls_source_id ?: "",
                    website = branding.website?.toString() ?: "",
                    mlsBrokerLogo = branding.broker?.logo?.toString() ?: "",
                    mlsBrokerName = branding.broker?.name ?: "",
                    mlsVendorLogo = agent.connected_mls_logo ?: "",
                    optOutAds = agent.opt_out_advertising ?: false,
                    hasBrokerLogo = branding.broker?.logo?.toString()?.isNotEmpty() == true,
                    hasVendorLogo = agent.connected_mls_logo?.isNotEmpty() == true,
                )
            data
        }
}
