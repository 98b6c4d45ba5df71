/*
 * Turns the send-chat-message UI model into the send-message mutation input and emits it as a
 * one-item Flow.
 */
package com.obdato.functional.agent.domain.internal.mapper

import com.apollographql.apollo3.api.Optional
import com.belvelix.realtor.type.RmnSendMessageInput
import com.obdato.functional.agent.domain.mapper.MapSendChatMessageUiModelToRmnSendMessageInput
import com.obdato.functional.agent.presentation.model.SendChatMessageUiModel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flowOf
import javax.inject.Inject

internal class MapSendChatMessageUiModelToRmnSendMessageInputImpl @Inject constructor() :
    MapSendChatMessageUiModelToRmnSendMessageInput {

    override fun mapSendMessageInput(
        uiModel: SendChatMessageUiModel,
    ): Flow<RmnSendMessageInput> {
        // A null listing id becomes an absent Optional, so the field is left out of the input. The
        // message text and property id are passed through unchanged.
        return flowOf(
            RmnSendMessageInput(
                message = uiModel.message,
                property_id = uiModel.propertyId,
                listing_id = Optional.presentIfNotNull(uiModel.listingId),
            ),
        )
    }
}
