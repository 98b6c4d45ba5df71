/*
 * Passes the invite id and connect flag to the agent repository and returns its result flow
 * unchanged, except that an upstream exception becomes one emitted failure.
 */
package com.obdato.functional.agent.domain.internal

import com.obdato.functional.agent.data.repository.AgentRepository
import com.obdato.functional.agent.domain.model.UpdateRmnAgentConnection
import com.obdato.functional.agent.domain.usecase.UpdateRmnAgentConnectionStatusUseCase
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch

internal class UpdateRmnAgentConnectionStatusUseCaseImpl @Inject constructor(
    private val repository: AgentRepository,
) : UpdateRmnAgentConnectionStatusUseCase {
    override fun updateConnectionStatus(
        rmnInviteId: String,
        isConnectToAgent: Boolean
    ): Flow<Result<UpdateRmnAgentConnection>> = repository.updateInviteConnection(rmnInviteId, isConnectToAgent).catch {
        // After this failure the flow completes. Exceptions thrown by downstream collectors are
        // not caught here.
        emit(Result.failure(it))
    }
}
