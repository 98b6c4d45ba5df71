package com.obdato.functional.agent.data.repository

import com.belvelix.realtor.type.RmnSendMessageInput
import kotlinx.coroutines.flow.Flow

interface SendChatMessageRepository {
    /**
     * Success carries a String, unlike the Unit results of other repositories.
     */
    fun sendMessage(input: RmnSendMessageInput): Flow<Result<String>>
}
