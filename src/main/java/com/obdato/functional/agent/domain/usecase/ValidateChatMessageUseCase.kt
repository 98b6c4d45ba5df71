/*
 * Declares an invocable text check whose Flow emits a Boolean verdict.
 */
package com.obdato.functional.agent.domain.usecase

import kotlinx.coroutines.flow.Flow

interface ValidateChatMessageUseCase {
    operator fun invoke(text: String): Flow<Boolean>
}
