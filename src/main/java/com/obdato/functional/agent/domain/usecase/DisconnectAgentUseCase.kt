package com.obdato.functional.agent.domain.usecase

import com.obdato.functional.agent.domain.model.UpdateRmnAgentConnection
import kotlinx.coroutines.flow.Flow

interface DisconnectAgentUseCase {
    /**
     * It takes the same isConnectToAgent flag that ConnectAgentUseCase receives, and reports the
     * updated connection or the failure as a Result.
     */
    operator fun invoke(isConnectToAgent: Boolean): Flow<Result<UpdateRmnAgentConnection>>
}
