package com.obdato.functional.agent.domain.usecase

import kotlinx.coroutines.flow.Flow

interface DisconnectAgentUseCase {
    /**
     * It takes the same isConnectToAgent flag that ConnectAgentUseCase receives.
     */
    operator fun invoke(isConnectToAgent: Boolean): Flow<Unit>
}
