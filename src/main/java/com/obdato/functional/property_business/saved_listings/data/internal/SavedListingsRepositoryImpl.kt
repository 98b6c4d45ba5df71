/*
 * Keeps saved listings in step between a local data source and the backend's GraphQL API, changing
 * local state before each create or delete mutation and undoing that change when the call fails.
 * Create and delete first update the local store, then send the mutation, and on error responses,
 * thrown errors or missing data they restore the earlier state and usually log a handled
 * exception. Observing is a channel flow that fills the store from a backend fetch on first
 * collection if needed, registers a listener that maps each reported list to domain models, and
 * unregisters it when collection ends. getCount returns a size cached by those listener callbacks.
 */
package com.obdato.functional.property_business.saved_listings.data.internal

import com.apollographql.apollo3.api.ApolloResponse
import com.apollographql.apollo3.exception.ApolloException
import com.belvelix.foundation.analytics.DevAnalyticGroup
import com.belvelix.foundation.analytics.RDCTrackerManager
import com.belvelix.foundation.analytics.SeverityLevel
import com.belvelix.foundation.analytics.TrackingDestination
import com.belvelix.foundation.analytics.TrackingEvent
import com.belvelix.network.RDCNetworking
import com.belvelix.realtor.type.SavedPropertyDeleteInput
import com.belvelix.realtor_core.network.exceptions.ZeroIdException
import com.belvelix.realtor_core.network.tracking.enums.Action
import com.obdato.functional.property_business.saved_listings.OnSavedListingChangedListener
import com.obdato.functional.property_business.saved_listings.SavedListingsLocalDataSource
import com.obdato.functional.property_business.saved_listings.common.SavedListingLimitExceededException
import com.obdato.functional.property_business.saved_listings.data.internal.mapper.SavedListingsMapper
import com.obdato.functional.property_business.saved_listings.data.model.SavedListingData
import com.obdato.functional.property_business.saved_listings.data.repository.SavedListingsRepository
import com.obdato.functional.property_business.saved_listings.domain.model.CreateSavedListingInput
import com.obdato.functional.property_business.saved_listings.domain.model.SavedListing
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.channelFlow
import javax.inject.Inject
import javax.inject.Singleton

/**
 * Singleton scope gives one instance per injection component, so savedListingCount is shared by
 * every caller and every active observer.
 */
@Singleton
internal class SavedListingsRepositoryImpl @Inject constructor(
    private val rdcNetworkManager: RDCNetworking,
    private val localDataSource: SavedListingsLocalDataSource,
    private val trackerManager: RDCTrackerManager,
    private val savedListingsMapper: SavedListingsMapper,
) : SavedListingsRepository {

    /**
     * Updated only by observeSavedListings listeners, so it stays 0 until a flow is being collected
     * and the data source has reported a list.
     */
    private var savedListingCount = 0

    /**
     * The backend id comes from the locally stored record, so a property that is not stored
     * locally, or whose record has no id, fails with ZeroIdException before any network call.
     */
    override suspend fun deleteSavedListing(propertyId: String?): Result<Unit> {
        val internalRecord = propertyId?.let { localDataSource.getPropertyById(it) }
        val savedListingId = internalRecord?.id
        if (internalRecord == null || savedListingId == null) {
            trackError(ZeroIdException(), "Property not found")
            return Result.failure(ZeroIdException())
        }

        // Removing the record before the mutation lets observers see the deletion at once; each
        // failure path below re-adds the same record.
        localDataSource.remove(internalRecord.propertyId)

        try {
            val deleteResponse = rdcNetworkManager.performDeleteFavoriteListingMutation(
                SavedPropertyDeleteInput(
                    listOf(savedListingId)
                )
            )
            // A null data or null deleted field counts as success here, because `null == false` is
            // false; only GraphQL errors or an explicit deleted=false fail.
            if (deleteResponse.hasErrors() ||
                deleteResponse.data
                    ?.user_saved_property_delete?.deleted == false
            ) {
                localDataSource.addProperty(internalRecord)
                trackError(ApolloException(), "Error deleting saved listing")
                return Result.failure(ApolloException())
            }
            return Result.success(Unit)
        } catch (e: Throwable) {
            localDataSource.addProperty(internalRecord)
            trackError(e, "Error deleting saved listing")
            return Result.failure(e)
        }
    }

    /**
     * Failures are only tracked and never thrown, and the local store is left as it was whenever
     * the fetch fails or returns errors.
     */
    override suspend fun refreshSavedListings() {
        // Fetches saved listings from the backend and replaces the locally stored ones.
        runCatching { rdcNetworkManager.getFavoriteProperties() }
            .onSuccess { response ->
                if (response.hasErrors()) {
                    trackError(ApolloException(), "Error updating saved listings")
                } else {
                    val savedListings = savedListingsMapper.toSavedListingDataList(
                        response.data
                    )
                    localDataSource.replaceProperties(savedListings)
                }
            }
            .onFailure { e -> trackError(e, "Error updating saved listings") }
    }

    override fun observeSavedListings(): Flow<List<SavedListing>> {
        return channelFlow {
            // This runs again each time a collector starts, and the producer suspends here until
            // the initial fetch finishes, so the listener is registered only afterwards.
            initializeSavedPropertiesDataStoreIfNeeded()
            val listener =
                object : OnSavedListingChangedListener {
                    override fun onListChanged(properties: List<SavedListingData>) {
                        val domainSavedListings = properties.map { savedListingsMapper.toSavedListing(it) }
                        // Every active listener writes this shared field, so it holds the size of
                        // the most recently delivered list.
                        savedListingCount = domainSavedListings.size
                        // trySend does not suspend, which the plain callback needs; its result is
                        // ignored, so a list is dropped if the channel is closed or its buffer is
                        // full.
                        trySend(domainSavedListings)
                    }
                }
            localDataSource.addListener(listener)
            // awaitClose keeps the producer alive until the collector cancels, and removing the
            // listener then stops callbacks into a closed channel.
            awaitClose { localDataSource.removeListener(listener) }
        }
    }

    /**
     * Returns 0 until some collector has received a list, even if listings are stored.
     */
    override fun getCount(): Int {
        return savedListingCount
    }

    override fun isSaved(propertyId: String?): Boolean {
        // Checks only the local store; no network call is made.
        return propertyId != null && localDataSource.getPropertyById(propertyId) != null
    }

    override suspend fun createSavedListing(propertyInput: CreateSavedListingInput?): Result<SavedListingData?> {
        propertyInput ?: return Result.failure(IllegalArgumentException("No listing to save"))
        // The placeholder holds just the property id; the record returned by the backend replaces
        // it later through reload.
        val internalRecord = SavedListingData(propertyId = propertyInput.propertyId)
        localDataSource.addProperty(internalRecord)

        return try {
            val response = rdcNetworkManager.performFavoriteListingMutation(
                savedListingsMapper.toSavedPropertyCreateInput(propertyInput)
            )
            if (response.hasErrors()) {
                localDataSource.remove(propertyInput.propertyId)
                trackError(ApolloException(), "Error creating saved listing")
                // Tracking runs before this check, so a limit failure is logged with a generic
                // ApolloException while the caller receives SavedListingLimitExceededException.
                return if (response.isResourceLimitExceeded()) {
                    Result.failure(SavedListingLimitExceededException())
                } else {
                    Result.failure(ApolloException())
                }
            }
            val property = savedListingsMapper.toSavedListingData(
                response.data
            )
                ?: run {
                    localDataSource.remove(propertyInput.propertyId)
                    return Result.failure(
                        IllegalStateException(
                            "performFavoriteListingMutation was successful but no data returned"
                        )
                    )
                }
            // Replaces the placeholder with the backend's record, which carries the fields the
            // mapper produced from the response.
            localDataSource.reload(property)
            Result.success(property)
        } catch (e: Throwable) {
            localDataSource.remove(propertyInput.propertyId)
            trackError(e, "Error creating saved listing")
            Result.failure(e)
        }
    }

    /**
     * Error tracking is fire-and-forget.
     */
    private fun trackError(error: Throwable, message: String) {
        // Each error goes to New Relic under the SEARCH group with MINOR severity, with the
        // message stored under the "messageError" key.
        trackerManager.logEvent(
            TrackingEvent.HandledException(
                Action.SAVED_LISTINGS_REPOSITORY_ERROR,
                error,
                mapOf(
                    "messageError" to message
                ),
                DevAnalyticGroup.SEARCH,
                SeverityLevel.MINOR
            ),
            TrackingDestination.NEW_RELIC
        )
    }

    /**
     * If the fetch fails the store stays uninitialized, so the next observeSavedListings collection
     * tries again.
     */
    private suspend fun initializeSavedPropertiesDataStoreIfNeeded() {
        // Already initialized
        if (localDataSource.isInitialized()) return
        // TODO: handle retries during initialization
        runCatching { rdcNetworkManager.getFavoriteProperties() }
            .onSuccess { response ->
                if (response.hasErrors()) {
                    // Error responses leave the store uninitialized, so the caller's listener is
                    // still registered but receives no list from this step.
                    trackError(ApolloException(), "Error fetching saved listings")
                } else {
                    val savedListings = savedListingsMapper.toSavedListingDataList(
                        response.data
                    )
                    // Only a clean response marks the store initialized, which makes later calls
                    // return early.
                    localDataSource.initialize(savedListings)
                }
            }
            .onFailure { e ->
                trackError(e, "Error fetching saved listings")
            }
    }

    private fun ApolloResponse<*>.isResourceLimitExceeded(): Boolean {
        // Only the first error is inspected, and a response with no errors is never treated as a
        // limit failure.
        val error = errors?.firstOrNull() ?: return false

        // extensions may look like:
        // {"data":{"code":403}}
        val extensionsData = error.extensions?.get("data") as? Map<*, *>
        // The code must be a Kotlin Int; a Long, a Double or a string casts to null, and the check
        // then returns false.
        val statusCode = extensionsData?.get("code") as? Int

        // Both parts must match: for example {"data":{"code":403}} with the message "Resource
        // Limit Exceeded for user" returns true, while a 403 code with any other message returns
        // false.
        return statusCode == 403 && error.message.contains(
            "Resource Limit Exceeded"
        )
    }

    companion object
}
