/*
 * Declares a no-argument handler whose outcome arrives as a Result of Unit.
 */
package com.obdato.functional.agent.domain.usecase

import kotlinx.coroutines.flow.Flow

interface HandleNewChatUseCase {
    operator fun invoke(): Flow<Result<Unit>>
}
