package com.obdato.functional.agent.domain.usecase

import kotlinx.coroutines.flow.Flow

interface GetChatBadgeStateUseCase {
    /**
     * It emits plain Booleans with no Result wrapper around them.
     */
    operator fun invoke(): Flow<Boolean>
}
