package com.obdato.functional.agent.domain.usecase

import kotlinx.coroutines.flow.Flow

interface GetChatBadgeStateUseCase {
    /**
     * A failure arrives as a failed Result, so the flow itself does not end on an error.
     */
    operator fun invoke(): Flow<Result<Boolean>>
}
