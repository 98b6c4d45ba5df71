package com.obdato.functional.agent.domain.internal

import com.belvelix.foundation.analytics.DevAnalyticGroup
import com.belvelix.foundation.analytics.logException
import com.belvelix.realtor.logger.RealtorLog
import com.belvelix.realtor_core.network.tracking.enums.Action
import com.obdato.functional.agent.data.repository.ConsumerRepository
import com.obdato.functional.agent.domain.mapper.RMNConsumerConnectionsMapper
import com.obdato.functional.agent.domain.model.RMNConsumerConnectionsModel
import com.obdato.functional.agent.domain.usecase.GetConsumerConnectionsUseCase
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.map

internal class GetConsumerConnectionsUseCaseImpl @Inject constructor(
    private val repository: ConsumerRepository,
    private val mapper: RMNConsumerConnectionsMapper
) : GetConsumerConnectionsUseCase {

    /**
     * Each new connections result cancels the flow from the previous one. mapCatching
     * turns only exceptions thrown while building the connections flow into failures; errors
     * raised while it is collected reach the catch below.
     */
    override fun invoke(): Flow<Result<RMNConsumerConnectionsModel>> =
        repository.getRMNConsumerConnections()
            .map { result -> result.mapCatching { mapper.mapConsumerConnections(it) } }
            .flatMapLatest { result ->
                result.fold(
                    onSuccess = { connectionsFlow ->
                        connectionsFlow.map { Result.success(it) }
                    },
                    onFailure = { error ->
                        flowOf(Result.failure(error))
                    }
                )
            }
            .catch { e ->
                RealtorLog.logException(e, Action.RMN_AGENT_GET_CONSUMER_CONNECTIONS_EXCEPTION, DevAnalyticGroup.RMN)
                // After this failure is emitted the flow completes, so no later connections updates
                // arrive.
                emit(Result.failure(e))
            }
}
