/*
 * Turns the consumer-connections query result into a Flow that emits one
 * RMNConsumerConnectionsModel, holding one AgentConnection for each connection that maps without
 * error. Each connection is mapped inside its own try, so a failing one is logged to New Relic as
 * a minor partial failure with its id and then dropped, while the rest still map. Agent fields
 * come from mapAgentInfo, which gets name, avatar, phone, website and broker data through
 * extractBrandingFields and fills absent values with empty strings or false. An Exception escaping
 * the whole block is logged as a major mapping error and rethrown. Nothing runs until the flow is
 * collected.
 */
package com.obdato.functional.agent.domain.internal.mapper

import com.belvelix.foundation.analytics.DevAnalyticGroup
import com.belvelix.foundation.analytics.RDCTrackerManager
import com.belvelix.foundation.analytics.SeverityLevel
import com.belvelix.foundation.analytics.TrackingDestination
import com.belvelix.foundation.analytics.TrackingEvent
import com.belvelix.realtor.queries.GetRMNConsumerConnectionsQuery
import com.belvelix.realtor_core.network.tracking.enums.Action
import com.obdato.functional.agent.domain.mapper.RMNConsumerConnectionsMapper
import com.obdato.functional.agent.domain.model.AgentConnection
import com.obdato.functional.agent.domain.model.RMNAgentInfo
import com.obdato.functional.agent.domain.model.RMNConsumerConnectionsModel
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import java.util.concurrent.CancellationException

internal class RMNConsumerConnectionsMapperImpl @Inject constructor(
    private val tracker: RDCTrackerManager,
) : RMNConsumerConnectionsMapper {

    override fun mapConsumerConnections(
        response: GetRMNConsumerConnectionsQuery.Data
    ): Flow<RMNConsumerConnectionsModel> = flow {
        try {
            val consumerConnections = mutableListOf<AgentConnection>()

            // A null consumer or connection list skips the loop, so the model is still emitted,
            // with an empty list.
            response.consumer?.rmn_agent_connections?.forEach { connection ->
                // A connection that fails to map is reported and skipped
                try {
                    consumerConnections.add(
                        AgentConnection(
                            id = connection.id,
                            status = connection.status.name,
                            agentInfo = mapAgentInfo(
                                connectionId = connection.id,
                                status = connection.status.name,
                                agent = connection.connected_agent
                            )
                        )
                    )
                } catch (e: Throwable) {
                    // Any Throwable, including Errors, is caught here, but cancellation is
                    // rethrown so that it is not swallowed or logged as a mapping failure.
                    if (e is CancellationException) throw e
                    trackPartialFailure(throwable = e, connectionId = connection.id)
                }
            }

            // emit sits inside the outer try, so an Exception thrown by the collector while
            // handling this value also reaches the outer catch and is logged as a mapping error.
            emit(RMNConsumerConnectionsModel(connections = consumerConnections))
        } catch (e: Exception) {
            // The outer catch takes Exception only, and the exception is rethrown after logging so
            // that the flow fails for its collector.
            trackMappingError(e)
            throw e
        }
    }

    /**
     * The RMNAgentInfo id and status are those of the connection, not of the agent; the agent's
     * own id goes to agentId.
     */
    private fun mapAgentInfo(
        connectionId: String,
        status: String,
        agent: GetRMNConsumerConnectionsQuery.Connected_agent
    ): RMNAgentInfo {
        val branding = extractBrandingFields(agent.branding)
        // hasVendorLogo tests connected_mls_logo for null, so an empty-string logo still counts as
        // present, while mlsVendorLogo becomes empty only when the logo is null. mlsVendorName is
        // always empty.
        return RMNAgentInfo(
            id = connectionId,
            status = status,
            agentId = agent.id,
            fullName = branding.fullName,
            avatar = branding.avatar,
            email = agent.email?.toString().orEmpty(),
            mlsVendorName = "",
            phoneNumber = branding.phoneNumber,
            mlsId = agent.connected_mls_source_id.orEmpty(),
            website = branding.website,
            mlsBrokerLogo = branding.brokerLogo,
            mlsBrokerName = branding.brokerName,
            mlsVendorLogo = agent.connected_mls_logo.orEmpty(),
            optOutAds = agent.opt_out_advertising ?: false,
            hasBrokerLogo = branding.hasBrokerLogo,
            hasVendorLogo = agent.connected_mls_logo != null
        )
    }

    /**
     * A null branding gives empty strings everywhere and hasBrokerLogo false. Only the first phone
     * is kept: phones [A, B] yield A's value, and an empty list yields "".
     */
    private fun extractBrandingFields(branding: GetRMNConsumerConnectionsQuery.Branding?): BrandingFields {
        return BrandingFields(
            fullName = branding?.fullname.orEmpty(),
            avatar = branding?.avatar?.url?.toString().orEmpty(),
            phoneNumber = branding?.phones?.firstOrNull()?.value.orEmpty(),
            website = branding?.website?.toString().orEmpty(),
            brokerLogo = branding?.broker?.logo?.toString().orEmpty(),
            brokerName = branding?.broker?.name.orEmpty(),
            hasBrokerLogo = branding?.broker?.logo != null
        )
    }

    /**
     * Carries the branding values to mapAgentInfo after they have already been defaulted to
     * non-null.
     */
    private data class BrandingFields(
        val fullName: String,
        val avatar: String,
        val phoneNumber: String,
        val website: String,
        val brokerLogo: String,
        val brokerName: String,
        val hasBrokerLogo: Boolean
    )

    /**
     * Reports a failure of the whole response at MAJOR severity, with no attributes attached.
     */
    private fun trackMappingError(throwable: Throwable) {
        tracker.logEvent(
            event = TrackingEvent.HandledException(
                action = Action.RMN_AGENT_CONSUMER_MAPPING_ERROR,
                throwable = throwable,
                group = DevAnalyticGroup.GENERAL,
                severity = SeverityLevel.MAJOR
            ),
            TrackingDestination.NEW_RELIC
        )
    }

    /**
     * Uses the same action as trackMappingError but MINOR severity, and adds connectionId and a
     * partial_failure flag, so that dropped connections can be told apart from whole failures.
     */
    private fun trackPartialFailure(throwable: Throwable, connectionId: String) {
        tracker.logEvent(
            event = TrackingEvent.HandledException(
                action = Action.RMN_AGENT_CONSUMER_MAPPING_ERROR,
                throwable = throwable,
                attributes = mapOf(
                    "connectionId" to connectionId,
                    "partial_failure" to "true"
                ),
                group = DevAnalyticGroup.GENERAL,
                severity = SeverityLevel.MINOR
            ),
            TrackingDestination.NEW_RELIC
        )
    }
}
