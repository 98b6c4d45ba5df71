/*
 * Lists every action a chat-sending screen can receive, as one object or data class per action, so
 * a handler can switch over them exhaustively with when.
 */
package com.obdato.functional.agent.presentation.model.events

import androidx.compose.ui.text.input.TextFieldValue
import com.obdato.functional.agent.domain.model.ChatSource
import com.obdato.functional.agent.presentation.model.RmnPropertyInfo

sealed class SendChatMessageUiEvent {
    /**
     * modalTriggerOverride is nullable, so an Initialize event may carry no override at all.
     */
    data class Initialize(
        val propertyInfo: RmnPropertyInfo,
        val source: ChatSource,
        val modalTriggerOverride: String?,
    ) : SendChatMessageUiEvent()

    data class UpdateMessage(
        val textFieldValue: TextFieldValue,
    ) : SendChatMessageUiEvent()

    data object SendMessage : SendChatMessageUiEvent()

    /**
     * ErrorHandled and SuccessHandled carry no data and only signal that a result was dealt with.
     */
    data object ErrorHandled : SendChatMessageUiEvent()

    data object SuccessHandled : SendChatMessageUiEvent()
}
