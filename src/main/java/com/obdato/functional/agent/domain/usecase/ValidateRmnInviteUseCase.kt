package com.obdato.functional.agent.domain.usecase

import kotlinx.coroutines.flow.Flow

/**
 * No invite is passed in; the implementation chooses which invite is checked.
 */
interface ValidateRmnInviteUseCase {
    /**
     * Validates an RMN invite.
     */
    operator fun invoke(): Flow<*>
}
