package com.obdato.functional.agent.domain.mapper

import com.obdato.functional.agent.presentation.model.RmnPropertyInfo
import com.obdato.functional.agent.presentation.model.SendChatMessageUiModel
import kotlinx.coroutines.flow.Flow

/**
 * Interface for mapping RmnPropertyInfo to SendChatMessageUiModel
 */
interface MapRmnPropertyInfoToSendChatMessageUiModel {
    /**
     * Maps RmnPropertyInfo to SendChatMessageUiModel for chat UI
     * @param propertyInfo The property data
     * @return Flow of the mapped model
     */
    fun mapSendChatMessageUiModel(propertyInfo: RmnPropertyInfo): Flow<SendChatMessageUiModel>
}
