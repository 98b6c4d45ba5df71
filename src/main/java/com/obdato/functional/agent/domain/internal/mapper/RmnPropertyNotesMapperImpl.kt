/*
 * Turns a notes query response into one flat list of property notes, delivered as a
 * single-emission flow. mapPropertyNotes walks each agent connection, then that connection's
 * customer notes, then each note. It copies the connection's status, the agent branding and the
 * listing's property id onto every note it builds. Any exception thrown during mapping is reported
 * through trackMappingError and then rethrown to the collector.
 */
package com.obdato.functional.agent.domain.internal.mapper

import com.belvelix.foundation.analytics.DevAnalyticGroup
import com.belvelix.foundation.analytics.RDCTrackerManager
import com.belvelix.foundation.analytics.SeverityLevel
import com.belvelix.foundation.analytics.TrackingDestination
import com.belvelix.foundation.analytics.TrackingEvent
import com.belvelix.realtor.queries.GetRmnPropertyNotesQuery
import com.belvelix.realtor_core.network.tracking.enums.Action
import com.belvelix.realtor_core.utils.DateUtils
import com.obdato.functional.agent.domain.mapper.RmnPropertyNotesMapper
import com.obdato.functional.agent.domain.model.RmnPropertyNote
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.map

/**
 * Maps GraphQL response data to domain models, handling multiple nested structures.
 * This implementation traverses arrays and flattens data into individual notes.
 */
class RmnPropertyNotesMapperImpl @Inject constructor(
    private val trackerManager: RDCTrackerManager
) : RmnPropertyNotesMapper {
    /**
     * The returned flow is cold, so the traversal below runs only when a collector collects it,
     * not when this method is called.
     */
    override fun mapPropertyNotes(
        response: GetRmnPropertyNotesQuery.Data
    ): Flow<List<RmnPropertyNote>> {
        // Doing the work inside map lets any exception thrown while building notes reach the catch
        // below instead of escaping to the caller.
        return flowOf(response).map { data ->
            val connections = data.consumer?.rmn_agent_connections.orEmpty()
            // Notes keep traversal order: by connection, then customer note, then note. A null
            // consumer, connection list or notes result contributes nothing, so a sparse response
            // yields an empty list rather than an error.
            val notes = mutableListOf<RmnPropertyNote>()

            // Flatten: iterate over all agent connections -> customer notes -> notes
            connections.forEach { connection ->
                val connectionStatus = connection.status
                val agentBranding = connection.connected_agent?.branding
                // Branding is read once per connection and shared by every note under it; missing
                // branding, avatar or name becomes an empty string.
                val agentFullName = agentBranding?.fullname ?: ""
                val agentInitials = agentBranding?.avatar?.initials ?: ""
                // A missing avatar url also becomes an empty string.
                val agentAvatarUrl = agentBranding?.avatar?.url?.toString() ?: ""

                // Access customer notes from the agent connection
                val customerNotes = connection.rmn_customer_notes?.results.orEmpty()

                // Traverse Customer Notes List
                customerNotes.forEach { customerNote ->
                    // Property ID from the listing of the customer note
                    val propertyId = customerNote.listing?.property_id ?: ""

                    // Traverse Property Notes List
                    customerNote.notes?.results?.forEach { noteMeta ->
                        notes.add(
                            RmnPropertyNote(
                                id = noteMeta.id ?: "",
                                text = noteMeta.note ?: "",
                                propertyId = propertyId,
                                fullname = agentFullName,
                                initials = agentInitials,
                                url = agentAvatarUrl,
                                createdAt = DateUtils.StringToDate.parseUtcTimeZoneDateStr(noteMeta.created_at as? String),
                                updatedAt = DateUtils.StringToDate.parseUtcTimeZoneDateStr(noteMeta.updated_at as? String),
                                connectionStatus = connectionStatus
                            )
                        )
                    }
                }
            }
            // The list becomes the flow's only emission.
            notes
        }.catch { throwable ->
            trackMappingError(throwable = throwable)
            // catch by itself would end the flow quietly with no emission, so rethrowing keeps the
            // failure visible to the collector after it has been logged.
            throw throwable
        }
    }

    private fun trackMappingError(throwable: Throwable) {
        // The error is logged as a major handled exception and sent only to New Relic.
        trackerManager.logEvent(
            TrackingEvent.HandledException(
                action = Action.RMN_NOTES_CONSUMER_PROPERTY_MAPPING_ERROR,
                throwable = throwable,
                group = DevAnalyticGroup.GENERAL,
                severity = SeverityLevel.MAJOR
            ),
            destination = TrackingDestination.NEW_RELIC
        )
    }
}
