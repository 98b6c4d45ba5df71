/*
 * Checks a chat message by length alone and emits a single true or false.
 */
package com.obdato.functional.agent.domain.internal

import com.obdato.functional.agent.domain.usecase.ValidateChatMessageUseCase
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flowOf
import javax.inject.Inject

class ValidateChatMessageUseCaseImpl @Inject constructor() : ValidateChatMessageUseCase {

    /**
     * Empty text passes; 5000 UTF-16 characters passes, 5001 fails.
     */
    override fun invoke(text: String): Flow<Boolean> = flowOf(text.length <= 5000)
}
