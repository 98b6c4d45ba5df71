/*
 * Fetches and updates agent connection and listing detail data over the network, exposing each
 * call as a cold Flow of Result. Each method sends one request when collected, throws if the
 * response data is null, passes the data to a mapper that returns its own Flow, and wraps every
 * mapped value in Result.success. Any exception from the request, null check or mapper is caught
 * and emitted as a single Result.failure, so collectors get failures as values. Everything
 * upstream of flowOn runs on the injected IO dispatcher.
 */
package com.obdato.functional.agent.data.internal

import com.belvelix.network.RDCNetworking
import com.belvelix.network.graphql.NoDataReceivedException
import com.belvelix.realtor.type.RmnConnectionStatus
import com.belvelix.realtor.type.RmnUpdateAgentConnectionInput
import com.belvelix.realtor_core.di.IoDispatcher
import com.obdato.functional.agent.data.mapper.RMNAgentConnectionMapper
import com.obdato.functional.agent.data.mapper.UpdateRmnAgentConnectionMapper
import com.obdato.functional.agent.data.repository.AgentRepository
import com.obdato.functional.agent.domain.internal.mapper.ListingDetailDataMapper
import com.obdato.functional.agent.domain.model.ListingDetailData
import com.obdato.functional.agent.domain.model.RMNAgentInfo
import com.obdato.functional.agent.domain.model.UpdateRmnAgentConnection
import javax.inject.Inject
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.map

internal class AgentRepositoryImpl @Inject constructor(
    private val rdcNetworking: RDCNetworking,
    private val rmnAgentConnectionMapper: RMNAgentConnectionMapper,
    private val updateRmnAgentConnectionMapper: UpdateRmnAgentConnectionMapper,
    private val listingDetailDataMapper: ListingDetailDataMapper,
    @IoDispatcher private val ioDispatcher: CoroutineDispatcher
) : AgentRepository {

    override fun updateInviteConnection(
        rmnInviteId: String,
        isConnectToAgent: Boolean
    ): Flow<Result<UpdateRmnAgentConnection>> {
        // True maps to ACCEPTED and false to DISCONNECTED, so callers of this method can reach
        // only these two statuses.
        val connectionStatus = when (isConnectToAgent) {
            true -> RmnConnectionStatus.ACCEPTED
            false -> RmnConnectionStatus.DISCONNECTED
        }

        return updateAgentConnectionStatus(rmnInviteId, connectionStatus)
    }

    override fun getRMNAgentConnection(rmnAgentConnectionId: String): Flow<Result<RMNAgentInfo>> {
        return flow {
            // The request runs only when the flow is collected, and again on each new collection.
            val response = rdcNetworking.getRMNAgentConnection(rmnAgentConnectionId)
            emit(response)
        }.map { response ->
            response.data ?: throw IllegalStateException("No data returned from RMNAgentConnection query")
        }.flatMapLatest { data ->
            rmnAgentConnectionMapper.mapToDomain(data)
        }.map { rmnAgentConnection ->
            Result.success(rmnAgentConnection)
        }.catch { e ->
            emit(Result.failure(IllegalStateException("Error fetching RMNAgentConnection", e)))
        }.flowOn(ioDispatcher)
    }

    override fun updateAgentConnectionStatus(
        rmnInviteId: String,
        status: RmnConnectionStatus
    ): Flow<Result<UpdateRmnAgentConnection>> {
        // Unlike the other methods, failures here are emitted as the raw exception, so a null data
        // field reaches the collector as NoDataReceivedException.
        return flowOf(RmnUpdateAgentConnectionInput(rmnInviteId, status))
            .map { rdcNetworking.updateRmnAgentConnectionStatus(it) }
            .map { it.data ?: throw NoDataReceivedException() }
            .flatMapLatest { data -> updateRmnAgentConnectionMapper.mapToDomain(data) }
            .map { result -> Result.success(result) }
            .catch { e -> emit(Result.failure(e)) }
            .flowOn(ioDispatcher)
    }

    override fun getPropertyDetails(
        propertyId: String,
        listingId: String?,
        agentId: String?
    ): Flow<Result<ListingDetailData>> {
        return flow {
            // listingId and agentId may be null and are passed to the request unchanged.
            emit(rdcNetworking.getListingDetail(propertyId, listingId, agentId))
        }.map { it.data ?: throw NoDataReceivedException() }.flatMapLatest {
            listingDetailDataMapper.toListingDetailFlow(it)
        }.map { Result.success(it) }.catch { e ->
            emit(
                Result.failure(IllegalStateException("Error fetching property details", e))
            )
        }.flowOn(ioDispatcher)
    }
}
