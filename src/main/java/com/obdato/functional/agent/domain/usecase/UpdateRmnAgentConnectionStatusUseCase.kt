package com.obdato.functional.agent.domain.usecase

import com.obdato.functional.agent.domain.model.UpdateRmnAgentConnection
import kotlinx.coroutines.flow.Flow

/**
 * The invite ID is non-nullable, so a caller must hold an invite before confirming or declining.
 */
interface UpdateRmnAgentConnectionStatusUseCase {
    /**
     * Updates the RMN agent connection status (confirm or decline invite).
     *
     * @param rmnInviteId The RMN invite ID to update
     * @param isConnectToAgent true to confirm connection, false to decline
     * @return Flow of the result
     */
    fun updateConnectionStatus(rmnInviteId: String, isConnectToAgent: Boolean): Flow<Result<UpdateRmnAgentConnection>>
}
