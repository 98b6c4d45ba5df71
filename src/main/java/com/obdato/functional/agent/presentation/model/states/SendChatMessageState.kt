/*
 * Represents the send-chat-message flow as sealed states: four singletons with no content, plus
 * DisplayingContent, which bundles the UI model with the text field and the send flags.
 */
package com.obdato.functional.agent.presentation.model.states

import androidx.compose.ui.text.input.TextFieldValue
import com.obdato.functional.agent.presentation.model.SendChatMessageUiModel

sealed class SendChatMessageState {

    data object Loading : SendChatMessageState()

    data object Success : SendChatMessageState()

    data object Error : SendChatMessageState()

    data object Idle : SendChatMessageState()

    /**
     * The defaults describe a fresh composer with empty text, no send in progress, sending allowed
     * and no failure.
     */
    data class DisplayingContent(
        val uiModel: SendChatMessageUiModel,
        val currentMessage: TextFieldValue = TextFieldValue(""),
        val sendingMessage: Boolean = false,
        val canSendMessage: Boolean = true,
        val sendMessageFailed: Boolean = false,
    ) : SendChatMessageState()
}
