/*
 * A fun interface looking up an agent by invitationId; the caller passes shouldStoreAgentInfo, and
 * failures come inside a Result.
 */
package com.obdato.functional.agent.domain.usecase

import com.obdato.functional.agent.presentation.model.AgentProfile
import kotlinx.coroutines.flow.Flow

fun interface GetRMNAgentConnectionUseCase {
    fun getRmnAgentConnection(
        invitationId: String,
        shouldStoreAgentInfo: Boolean
    ): Flow<Result<AgentProfile>>
}
