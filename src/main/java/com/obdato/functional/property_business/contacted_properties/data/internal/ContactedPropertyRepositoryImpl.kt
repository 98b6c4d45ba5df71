/*
 * Connects the GraphQL calls for contacted properties to the shared in-memory store, and exposes
 * the store as a flow of domain listings. Collecting getContactedProperties first loads the store
 * if it has never been loaded. It then registers a listener whose updates are mapped and pushed
 * into the flow until collection stops. createContactedProperty and refreshContactedProperties
 * write into the store, which notifies every open flow. Thrown exceptions and GraphQL error
 * responses are logged through trackError instead of being rethrown.
 */
package com.obdato.functional.property_business.contacted_properties.data.internal

import com.apollographql.apollo3.exception.ApolloException
import com.belvelix.foundation.analytics.DevAnalyticGroup
import com.belvelix.foundation.analytics.RDCTrackerManager
import com.belvelix.foundation.analytics.SeverityLevel
import com.belvelix.foundation.analytics.TrackingDestination
import com.belvelix.foundation.analytics.TrackingEvent
import com.belvelix.network.RDCNetworking
import com.belvelix.network.graphql.converter.toContactedPropertyListingType
import com.belvelix.network.util.toOptional
import com.belvelix.realtor.type.ContactedPropertyCreateInput
import com.belvelix.realtor_core.javalib.model.domain.property.PropertyIndex
import com.belvelix.realtor_core.network.exceptions.ZeroIdException
import com.belvelix.realtor_core.network.tracking.enums.Action
import com.obdato.functional.property_business.contacted_properties.data.ContactedPropertyLocalDataSource
import com.obdato.functional.property_business.contacted_properties.data.OnContactedPropertyChangedListener
import com.obdato.functional.property_business.contacted_properties.data.internal.mapper.ContactedListingsMapper
import com.obdato.functional.property_business.contacted_properties.data.model.ContactedListingData
import com.obdato.functional.property_business.contacted_properties.data.repository.ContactedPropertyRepository
import com.obdato.functional.property_business.contacted_properties.domain.model.ContactedListing
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.callbackFlow
import javax.inject.Inject

class ContactedPropertyRepositoryImpl @Inject constructor(
    private val rdcNetworkManager: RDCNetworking,
    private val localDataSource: ContactedPropertyLocalDataSource,
    private val contactedListingsMapper: ContactedListingsMapper,
    private val trackerManager: RDCTrackerManager,
) : ContactedPropertyRepository {

    /**
     * Logs a handled failure as a minor-severity event in the search group, sent to New Relic,
     * with the message under the messageError attribute.
     */
    private fun trackError(
        error: Throwable,
        message: String,
    ) {
        trackerManager.logEvent(
            TrackingEvent.HandledException(
                action = Action.CONTACTED_PROPERTIES_REPOSITORY_ERROR,
                throwable = error,
                attributes = mapOf("messageError" to message),
                group = DevAnalyticGroup.SEARCH,
                severity = SeverityLevel.MINOR
            ),
            destination = TrackingDestination.NEW_RELIC
        )
    }

    @OptIn(ExperimentalCoroutinesApi::class)
    override fun getContactedProperties(): Flow<List<ContactedListing>> {
        // callbackFlow lets the listener callbacks feed the flow. trySend does not suspend, so a
        // value that cannot be buffered is dropped instead of blocking the store.
        return callbackFlow {
            // This runs before the listener is registered. If loading fails, the listener still
            // attaches and first receives whatever the store holds, possibly an empty list.
            initializeContactedPropertiesDataStoreIfNeeded()
            val listener = object : OnContactedPropertyChangedListener {
                override fun onPropertiesChanged(properties: List<ContactedListingData>) {
                    trySend(properties.map { contactedListingsMapper.toDomain(it) })
                }

            }
            localDataSource.addListener(listener)
            // Keeps the flow open until the collector cancels, then detaches the listener so the
            // store stops calling a closed flow.
            awaitClose { localDataSource.removeListener(listener) }
        }
    }

    override suspend fun createContactedProperty(input: PropertyIndex) {
        // The plan ID is used only when there is no property ID at all
        val id = input.propertyId ?: input.planId
        // Empty and null IDs are both rejected. For example, propertyId "" with planId "p1" yields
        // "", because only null falls through to planId, so the error is tracked and nothing is
        // sent.
        val propertyID = id?.takeIf { it.isNotEmpty() } ?: run {
            trackError(
                error = ZeroIdException(),
                message = "Property ID is null or empty"
            )
            return
        }

        try {
            // listingId and the converted status are wrapped as optional GraphQL inputs, while
            // property_id is always sent.
            val contactedPropertyCreateInput = ContactedPropertyCreateInput(
                property_id = propertyID,
                listing_id = input.listingId.toOptional(),
                status = input.propertyStatus.toContactedPropertyListingType()
                    .toOptional()
            )
            val resonse =
                rdcNetworkManager.createContactedProperty(contactedPropertyCreateInput)
            val data = contactedListingsMapper.mapContactPropertyMutation(resonse.data)
            // Adding the mapped mutation result notifies every open getContactedProperties flow,
            // so the new listing appears without a refetch.
            localDataSource.addProperty(data)
        } catch (e: Exception) {
            trackError(
                error = e,
                message = "Error creating contacted property"
            )
        }
    }

    override suspend fun refreshContactedProperties() {
        try {
            val response =
                rdcNetworkManager.fetchContactedProperties()
            // GraphQL errors arrive in a normal response rather than as a thrown exception, so
            // they are checked here and leave the store untouched.
            if (response.hasErrors()) {
                trackError(
                    error = ApolloException(response.errors.toString()),
                    message = "Error fetching contacted properties"
                )
                return
            }

            val data = contactedListingsMapper.map(response.data)
            // Replaces the whole set and notifies every listener, but does not set the initialized
            // flag. A later first collector therefore still fetches, and initialize adds those
            // results to the set.
            localDataSource.replaceAll(data)
        } catch (e: Exception) {
            trackError(
                error = e,
                message = "Error fetching contacted properties"
            )
        }
    }

    /**
     * Two collectors starting together can both pass the check below and both fetch. Only the
     * first initialize call is kept.
     */
    suspend fun initializeContactedPropertiesDataStoreIfNeeded() {
        if (localDataSource.isInitialized()) return
        try {
            val response =
                rdcNetworkManager.fetchContactedProperties()
            if (response.hasErrors()) {
                trackError(
                    error = ApolloException(response.errors.toString()),
                    message = "Error initializing contacted properties data store"
                )
                return
            }

            val data = contactedListingsMapper.map(response.data)
            // initialize drops this data if another caller initialized the store between the check
            // above and this call.
            localDataSource.initialize(data)
        } catch (e: Exception) {
            trackError(
                error = e,
                message = "Error initializing contacted properties data store"
            )
        }
    }

    companion object

}
