/*
 * Thin adapter that routes the decline path through the connection status update use case.
 */
package com.obdato.functional.agent.domain.internal

import com.obdato.functional.agent.domain.usecase.DeclineAgentConnectionUseCase
import com.obdato.functional.agent.domain.usecase.UpdateRmnAgentConnectionStatusUseCase
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

/**
 * Declines the invite through the connection status update, keeping only whether it succeeded.
 */
internal class DeclineAgentConnectionUseCaseImpl @Inject constructor(
    private val updateRmnAgentConnectionStatusUseCase: UpdateRmnAgentConnectionStatusUseCase,
) : DeclineAgentConnectionUseCase {

    /**
     * isConnectToAgent = false selects declining. result.map { } turns any success value into Unit
     * and passes a failure through unchanged, one emission for each upstream emission.
     */
    override fun invoke(rmnInviteId: String): Flow<Result<Unit>> =
        updateRmnAgentConnectionStatusUseCase.updateConnectionStatus(rmnInviteId, isConnectToAgent = false)
            .map { result -> result.map { } }
}
