package com.obdato.functional.agent.data.repository

import com.belvelix.realtor.type.RmnSendMessageInput
import kotlinx.coroutines.flow.Flow

interface SendChatMessageRepository {
    /**
     * Emits true when the message was sent.
     */
    fun sendChatMessage(input: RmnSendMessageInput): Flow<Boolean>
}
