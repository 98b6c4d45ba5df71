/*
 * Turns a stream of consumer connections into a stream of the accepted agent's presentation
 * profile, wrapped in Result. For each emission it unwraps the connection result, picks the first
 * connection whose status is "ACCEPTED", stores that agent's info and switches to the mapper's
 * profile flow.
 */
package com.obdato.functional.agent.domain.internal

import com.belvelix.foundation.analytics.DevAnalyticGroup
import com.belvelix.foundation.analytics.logException
import com.belvelix.realtor.logger.RealtorLog
import com.belvelix.realtor_core.network.tracking.enums.Action
import com.obdato.functional.agent.domain.usecase.FetchRMNAgentInfoUseCase
import com.obdato.functional.agent.domain.usecase.GetConsumerConnectionsUseCase
import com.obdato.functional.agent.domain.usecase.StoreAgentInfoUseCase
import com.obdato.functional.agent.presentation.mapper.AgentProfileMapper
import com.obdato.functional.agent.presentation.model.AgentProfile
import java.util.concurrent.CancellationException
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach

internal class FetchRMNAgentInfoUseCaseImpl @Inject constructor(
    private val getConsumerConnectionsUseCase: GetConsumerConnectionsUseCase,
    private val storeAgentInfoUseCase: StoreAgentInfoUseCase,
    private val agentProfileMapper: AgentProfileMapper,
) : FetchRMNAgentInfoUseCase {

    override fun invoke(): Flow<Result<AgentProfile?>> {
        // A failed Result is rethrown here so the catch below reports it. When no connection is
        // accepted, null flows on and becomes Result.success(null).
        return getConsumerConnectionsUseCase()
            .map { it.getOrThrow() }
            .map { result -> result.connections.firstOrNull { it.status == "ACCEPTED" }?.agentInfo }
            .onEach { agentInfo ->
                if (agentInfo != null) {
                    // A storage failure is only logged, so the profile is still mapped and
                    // emitted.
                    try {
                        storeAgentInfoUseCase.storeAgentInfo(agentInfo)
                    } catch (e: CancellationException) {
                        // Rethrown so that cancelling the collector is not swallowed and logged as
                        // a storage failure.
                        throw e
                    } catch (e: Exception) {
                        RealtorLog.logException(e, Action.RMN_AGENT_FETCH_INFO_EXCEPTION, DevAnalyticGroup.RMN, "Failed to store agent info")
                    }
                }
            }
            .flatMapLatest { agentInfo ->
                (agentInfo?.let { agentProfileMapper.mapToPresentation(it).map { Result.success(it) } }
                    ?: flowOf(Result.success(null)))
            }
            .catch {
                RealtorLog.logException(it, Action.RMN_AGENT_FETCH_INFO_EXCEPTION, DevAnalyticGroup.RMN, "Failed to fetch RMN agent info")
                // After this single failure the flow completes, so later connection updates are
                // not collected.
                emit(Result.failure(it))
            }
    }

}
