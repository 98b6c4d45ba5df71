/*
 * Connects or disconnects an RMN agent by fetching the agent profile and using its id as the
 * invite ID for the connection-status update. Each update result is rewrapped so that success
 * becomes Unit and a failure keeps its exception. A missing id or any thrown error goes to catch,
 * which logs it and emits one failed Result.
 */
package com.obdato.functional.agent.domain.internal

import com.belvelix.foundation.analytics.DevAnalyticGroup
import com.belvelix.foundation.analytics.logException
import com.belvelix.realtor.logger.RealtorLog
import com.belvelix.realtor_core.network.tracking.enums.Action
import com.obdato.functional.agent.domain.model.ConnectAgentData
import com.obdato.functional.agent.domain.usecase.ConnectAgentUseCase
import com.obdato.functional.agent.domain.usecase.GetAgentProfileInfoUseCase
import com.obdato.functional.agent.domain.usecase.UpdateRmnAgentConnectionStatusUseCase
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.map

/**
 * Implementation class that handles agent connection.
 *
 * Reads the RMN invite ID from the agent profile and updates the RMN agent connection status
 * for it. Failures are logged and emitted as a failed [Result].
 */
class ConnectAgentUseCaseImpl @Inject constructor(
    private val updateRmnAgentConnectionStatusUseCase: UpdateRmnAgentConnectionStatusUseCase,
    private val getAgentProfileInfoUseCase: GetAgentProfileInfoUseCase
) : ConnectAgentUseCase {
    override fun connectAgent(
        data: ConnectAgentData,
        isConnectToAgent: Boolean
    ): Flow<Result<Unit>> {
        // A failed profile Result maps to a null id, which is handled the same way as a blank one.
        return getAgentProfileInfoUseCase.invoke(true)
            .map { result ->
                result.getOrNull()?.id
            }
            .flatMapLatest { profileId ->
                if (!profileId.isNullOrBlank()) {
                    // flatMapLatest cancels an update still in progress if the profile flow emits
                    // a newer id.
                    updateRmnAgentConnectionStatusUseCase
                        .updateConnectionStatus(
                            rmnInviteId = profileId,
                            isConnectToAgent = isConnectToAgent,
                        ).map { result ->
                            runCatching {
                                // getOrThrow rethrows inside runCatching, so a failed update is
                                // emitted as a failure instead of ending the flow.
                                result.getOrThrow()
                                Unit
                            }
                        }
                } else {
                    // The catch below turns this into a logged, failed Result for the caller.
                    throw IllegalStateException("RMN Invite ID not found")
                }
            }
            .catch {
                RealtorLog.logException(
                    throwable = it,
                    action = Action.RMN_AGENT_CONNECT_EXCEPTION,
                    group = DevAnalyticGroup.RMN,
                )
                emit(Result.failure(it))
            }
    }
}
