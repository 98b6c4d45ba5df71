/*
 * Declares declining by rmnInviteId; success carries only Unit, and failures arrive inside a
 * Result.
 */
package com.obdato.functional.agent.domain.usecase

import kotlinx.coroutines.flow.Flow

interface DeclineAgentConnectionUseCase {
    operator fun invoke(rmnInviteId: String): Flow<Result<Unit>>
}
