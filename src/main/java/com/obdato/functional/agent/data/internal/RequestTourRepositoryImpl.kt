/*
 * Requests and cancels property tours and fetches the list of requested properties through GraphQL
 * calls, and keeps a local set of requested property ids in a store. Each network method wraps its
 * input in a single-item cold flow, calls the networking layer, unwraps the Apollo response and
 * maps it to a success flag or domain list, all on the IO dispatcher. The store methods add,
 * remove or replace ids, and observeTourState exposes the set. refreshTourRequestCache ties both
 * sides together by replacing the stored ids with the server's list. Nothing runs until a returned
 * flow is collected.
 */
package com.obdato.functional.agent.data.internal

import com.apollographql.apollo3.api.ApolloResponse
import com.belvelix.network.RDCNetworking
import com.belvelix.network.graphql.ApiException
import com.belvelix.network.graphql.NoDataReceivedException
import com.belvelix.realtor.mutations.RmnZlCancelTourRequestMutation
import com.belvelix.realtor.mutations.RmnZlRequestTourMutation
import com.belvelix.realtor.queries.GetRmnTourRequestedPropertiesQuery
import com.belvelix.realtor.type.RmnCancelTourRequestInput
import com.belvelix.realtor.type.RmnRequestTourInput
import com.belvelix.realtor_core.di.IoDispatcher
import com.obdato.functional.agent.data.datasource.TourRequestStore
import com.obdato.functional.agent.domain.model.RmnTourRequestedProperty
import com.obdato.functional.agent.domain.repository.RequestTourRepository
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.map
import javax.inject.Inject

class RequestTourRepositoryImpl @Inject constructor(
    private val rdcNetworking: RDCNetworking,
    private val tourRequestStore: TourRequestStore,
    @IoDispatcher private val ioDispatcher: CoroutineDispatcher,
) : RequestTourRepository {

    /**
     * Hands back the store's flow as is, with no dispatcher change.
     */
    override fun observeTourState(): Flow<Set<String>> {
        return tourRequestStore.getTourRequestsFlow()
    }

    /**
     * Emits one Boolean taken from the mutation's success field; null data or any GraphQL error
     * reaches the collector as an exception rather than as false. The local store is not touched
     * here.
     */
    override fun requestTour(input: RmnRequestTourInput): Flow<Boolean> =
        flowOf(input)
            .map { callRequestTour(it) }
            .map { extractRequestTourData(it) }
            .map { it.rmn_zl_request_tour.success }
            .flowOn(ioDispatcher)

    /**
     * Same shape as requestTour, including the exception behaviour, and it also leaves the store
     * unchanged.
     */
    override fun cancelTourRequest(input: RmnCancelTourRequestInput): Flow<Boolean> =
        flowOf(input)
            .map { callCancelTourRequest(it) }
            .map { extractCancelTourData(it) }
            .map { it.rmn_zl_cancel_tour_request.success }
            .flowOn(ioDispatcher)

    /**
     * The id is written only on collection, and Unit is emitted after the write returns.
     */
    override fun markPropertyAsRequested(propertyId: String): Flow<Unit> =
        flow {
            tourRequestStore.addTourRequest(propertyId)
            emit(Unit)
        }.flowOn(ioDispatcher)

    override fun refreshTourRequestCache(): Flow<Unit> =
        flow {
            // Any Exception from the fetch or the store write is swallowed, so the old ids stay
            // and Unit is still emitted; collectors cannot tell success from failure.
            try {
                val requestedProperties = getTourRequestedProperties().first()
                // toSet drops duplicates, so two entries with propertyId "p1" become one id.
                val propertyIds = requestedProperties.map { it.propertyId }.toSet()
                // Replaces rather than merges: an id marked locally but absent from the server
                // list is removed.
                tourRequestStore.setTourRequests(propertyIds)
            } catch (e: Exception) {
                // Silently fail - store will remain with current state
            }
            emit(Unit)
        }.flowOn(ioDispatcher)

    override fun removePropertyRequest(propertyId: String): Flow<Unit> =
        flow {
            tourRequestStore.removeTourRequest(propertyId)
            emit(Unit)
        }.flowOn(ioDispatcher)

    /**
     * Emits exactly one list, which is why first() in refreshTourRequestCache takes the whole
     * result.
     */
    fun getTourRequestedProperties(): Flow<List<RmnTourRequestedProperty>> =
        flowOf(Unit)
            .map { callFetchTourRequestedProperties() }
            .map { extractTourRequestedPropertiesData(it) }
            .map { mapToRequestedProperties(it) }
            .flowOn(ioDispatcher)

    private suspend fun callRequestTour(input: RmnRequestTourInput) =
        rdcNetworking.requestRmnTour(input)

    /**
     * Data is checked before errors, so null data throws NoDataReceivedException even when errors
     * exist; data with a non-empty error list throws ApiException, and an empty list passes.
     */
    private fun extractRequestTourData(
        response: ApolloResponse<RmnZlRequestTourMutation.Data>,
    ): RmnZlRequestTourMutation.Data {
        val data = response.data ?: throw NoDataReceivedException()
        val errors = response.errors
        if (errors != null && errors.firstOrNull() != null) {
            throw ApiException(errors)
        }
        return data
    }

    private suspend fun callCancelTourRequest(input: RmnCancelTourRequestInput) =
        rdcNetworking.cancelRmnTourRequest(input)

    /**
     * Applies the same data-then-errors checks as extractRequestTourData to the cancel response.
     */
    private fun extractCancelTourData(
        response: ApolloResponse<RmnZlCancelTourRequestMutation.Data>,
    ): RmnZlCancelTourRequestMutation.Data {
        val data = response.data ?: throw NoDataReceivedException()
        val errors = response.errors
        if (errors != null && errors.firstOrNull() != null) {
            throw ApiException(errors)
        }
        return data
    }

    private suspend fun callFetchTourRequestedProperties() =
        rdcNetworking.getRmnTourRequestedProperties()

    /**
     * Applies the same data-then-errors checks to the query response.
     */
    private fun extractTourRequestedPropertiesData(
        response: ApolloResponse<GetRmnTourRequestedPropertiesQuery.Data>,
    ): GetRmnTourRequestedPropertiesQuery.Data {
        val data = response.data ?: throw NoDataReceivedException()
        val errors = response.errors
        if (errors != null && errors.firstOrNull() != null) {
            throw ApiException(errors)
        }
        return data
    }

    private fun mapToRequestedProperties(
        data: GetRmnTourRequestedPropertiesQuery.Data,
    ): List<RmnTourRequestedProperty> {
        // A null consumer or null property list yields an empty list, and the third constructor
        // argument is always null.
        return data.consumer?.rmn_tour_requested_properties
            ?.map { property ->
                RmnTourRequestedProperty(
                    property.property_id,
                    property.listing_id,
                    null,
                    property.status,
                )
            }
            ?: emptyList()
    }
}
