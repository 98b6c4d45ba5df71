/*
 * Fetches the consumer's contacted properties over GraphQL through the networking layer and turns
 * them into ContactedListingsData entries. fetchContactedListing makes the request and passes the
 * response to getConsumerContactedResponseData, which throws on GraphQL errors and otherwise
 * filters and converts the entries. Any exception on this path is reported to the tracker and then
 * rethrown, so callers get either a full read-only list or the failure.
 */
package com.belvelix.realtor.account.data.internal

import com.apollographql.apollo3.api.ApolloResponse
import com.belvelix.foundation.analytics.DevAnalyticGroup
import com.belvelix.foundation.analytics.RDCTrackerManager
import com.belvelix.foundation.analytics.SeverityLevel
import com.belvelix.foundation.analytics.TrackingDestination
import com.belvelix.foundation.analytics.TrackingEvent
import com.belvelix.network.RDCNetworking
import com.belvelix.network.graphql.toContactedFavoriteListing
import com.belvelix.network.graphql.toContactedPropertyIndex
import com.belvelix.network.graphql.toRealtyEntityWithIndex
import com.belvelix.realtor.account.data.ContactedListingsRepository
import com.belvelix.realtor.account.data.model.ContactedListingsData
import com.belvelix.realtor.queries.GetConsumerContactedPropertiesQuery
import com.belvelix.realtor_core.network.tracking.enums.Action

class ContactedListingsRepositoryImpl(
    private val networkManager: RDCNetworking,
    private val rdcTrackerManager: RDCTrackerManager
) : ContactedListingsRepository {

    private fun getConsumerContactedResponseData(response: ApolloResponse<GetConsumerContactedPropertiesQuery.Data>?): List<ContactedListingsData> {
        // A null response skips this check and, through the safe calls below, yields an empty
        // list.
        if (response?.hasErrors() == true)
            throw Exception(response.errors.toString())

        val contactedListingsData = mutableListOf<ContactedListingsData>()
        // Only properties that carry a status are kept
        response?.data?.consumer?.contacted_properties?.filter {
            // Entries whose property_home or propertyCellDetail is null are dropped too, since the
            // safe-call chain then evaluates to null.
            it.property_home?.propertyCellDetail?.status != null
        }?.map {
            // The property index, listing and realty entity are all derived from the same index
            // computed from this entry.
            contactedListingsData.add(
                ContactedListingsData(
                    propertyIndex = it.toContactedPropertyIndex(),
                    contactedListing = it.toContactedFavoriteListing(it.toContactedPropertyIndex()),
                    contactedRealtyEntity = it.property_home?.propertyCellDetail
                        ?.toRealtyEntityWithIndex(it.toContactedPropertyIndex())
                )
            )
        }

        // A read-only copy is returned, so callers cannot change the builder list.
        return contactedListingsData.toList()
    }
    override suspend fun fetchContactedListing(): List<ContactedListingsData> {
        val contactedListingsDataList = mutableListOf<ContactedListingsData>()
        try {
            contactedListingsDataList.addAll(
                getConsumerContactedResponseData(networkManager.getConsumerContactedProperties())
            )
        } catch (ex: Exception) {
            // Failures, including the GraphQL-error exception thrown above, are logged as major
            // handled exceptions in the MYLISTING group.
            rdcTrackerManager.logEvent(
                event = TrackingEvent.HandledException(
                    Action.GET_CONTACTED_LISTING_QUERY_FAILURE,
                    ex,
                    mapOf(),
                    DevAnalyticGroup.MYLISTING,
                    SeverityLevel.MAJOR
                ),
                destination = TrackingDestination.NEW_RELIC
            )
            // Rethrowing lets callers handle the failure after it has been logged.
            throw ex
        }
        return contactedListingsDataList.toList()
    }
}
