/*
 * Sends a connection-status update for the agent found in the current profile. Each profile result
 * is turned into an invite ID and then into the update flow. `transformLatest` cancels an update
 * still running when a newer profile arrives. A missing profile or a blank ID gives a failure
 * result instead of an exception. Exceptions from the profile or update flows are logged and
 * emitted as a failure.
 */
package com.obdato.functional.agent.domain.internal

import com.belvelix.foundation.analytics.DevAnalyticGroup
import com.belvelix.foundation.analytics.logException
import com.belvelix.realtor.logger.RealtorLog
import com.belvelix.realtor_core.network.tracking.enums.Action
import com.obdato.functional.agent.domain.model.UpdateRmnAgentConnection
import com.obdato.functional.agent.domain.usecase.DisconnectAgentUseCase
import com.obdato.functional.agent.domain.usecase.GetAgentProfileUseCase
import com.obdato.functional.agent.domain.usecase.UpdateRmnAgentConnectionStatusUseCase
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.transformLatest
import javax.inject.Inject

class DisconnectAgentUseCaseImpl @Inject constructor(
    private val updateRmnAgentConnectionStatusUseCase: UpdateRmnAgentConnectionStatusUseCase,
    private val getAgentProfileUseCase: GetAgentProfileUseCase
) : DisconnectAgentUseCase {
    override fun invoke(isConnectToAgent: Boolean): Flow<Result<UpdateRmnAgentConnection>> {
        return getAgentProfileUseCase().transformLatest { result ->

            val agentInviteId = result.getOrNull()?.id
            if (agentInviteId.isNullOrBlank()) {
                emit(
                    Result.failure(
                        IllegalStateException("RMN Invite ID not found")
                    )
                )
            } else {
                // Every result of the update is forwarded, with `isConnectToAgent` passed through
                // unchanged.
                emitAll(
                    updateRmnAgentConnectionStatusUseCase.updateConnectionStatus(agentInviteId, isConnectToAgent)
                )
            }

        }.catch { throwable ->
            RealtorLog.logException(
                throwable,
                Action.RMN_AGENT_DISCONNECT_EXCEPTION,
                DevAnalyticGroup.RMN
            )
            // After `catch` emits, the flow completes, so later profile changes are no longer
            // observed.
            emit(Result.failure(throwable))
        }
    }
}
