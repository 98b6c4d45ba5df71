/*
 * Declares an argument-free invocable action whose Flow emits a Unit Result.
 */
package com.obdato.functional.agent.domain.usecase

import kotlinx.coroutines.flow.Flow

interface UpdateChatLastViewedUseCase {
    operator fun invoke(): Flow<Result<Unit>>
}
