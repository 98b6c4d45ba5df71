package com.obdato.functional.agent.domain.mapper

import com.belvelix.realtor.type.RmnSendMessageInput
import com.obdato.functional.agent.presentation.model.SendChatMessageUiModel
import kotlinx.coroutines.flow.Flow

/**
 * Interface for mapping SendChatMessageUiModel to a send message input
 */
interface MapSendChatMessageUiModelToRmnSendMessageInput {
    /**
     * Maps SendChatMessageUiModel to a send message input
     * @param uiModel The chat message data from UI
     * @return Flow of the mapped input
     */
    fun mapSendMessageInput(uiModel: SendChatMessageUiModel): Flow<RmnSendMessageInput>
}
