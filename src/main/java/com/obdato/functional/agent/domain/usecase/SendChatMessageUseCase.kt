/*
 * Declares sending a chat message built from a SendChatMessageUiModel; the outcome is a Result of
 * Unit.
 */
package com.obdato.functional.agent.domain.usecase

import com.obdato.functional.agent.presentation.model.SendChatMessageUiModel

import kotlinx.coroutines.flow.Flow

interface SendChatMessageUseCase {
    fun sendChatMessage(
        uiModel: SendChatMessageUiModel,
    ): Flow<Result<Unit>>
}
