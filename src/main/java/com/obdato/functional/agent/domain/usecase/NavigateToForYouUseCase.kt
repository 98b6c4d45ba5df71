package com.obdato.functional.agent.domain.usecase

import kotlinx.coroutines.flow.Flow

/**
 * Navigates to the For You screen and emits whether navigation succeeded.
 */
interface NavigateToForYouUseCase {
    operator fun invoke(): Flow<Result<Boolean>>
}
