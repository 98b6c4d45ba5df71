/*
 * Returns a Unit flow tied to the given connected agent's id.
 */
package com.obdato.functional.agent.domain.usecase

import kotlinx.coroutines.flow.Flow

interface GetActiveAgentConnectionUseCase {
    fun getActiveAgentConnection(connectedAgentId: String): Flow<Unit>
}
