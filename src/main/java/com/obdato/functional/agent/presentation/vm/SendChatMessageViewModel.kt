/*
 * Runs a chat-message modal through `SendChatMessageState`. Initialize maps the property info to a
 * UI model, shows it and tracks a modal impression. `UpdateMessage` stores the typed text and asks
 * the validator whether sending is allowed. `SendMessage` sends the current text, then moves to
 * `Success` with an analytics event, or flags the failure. The private helpers that use `update`
 * only change `DisplayingContent` and leave other states as they are, and every use-case flow is
 * launched in `viewModelScope`.
 */
package com.obdato.functional.agent.presentation.vm

import androidx.compose.ui.text.input.TextFieldValue
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.belvelix.realtor_core.network.tracking.enums.Action
import com.obdato.functional.agent.domain.mapper.MapRmnPropertyInfoToSendChatMessageUiModel
import com.obdato.functional.agent.domain.model.AnalyticsData
import com.obdato.functional.agent.domain.model.ChatSource
import com.obdato.functional.agent.domain.usecase.SendChatMessageUseCase
import com.obdato.functional.agent.domain.usecase.TrackChatModalImpressionUseCase
import com.obdato.functional.agent.domain.usecase.TrackRmnAnalyticsUseCase
import com.obdato.functional.agent.domain.usecase.ValidateChatMessageUseCase
import com.obdato.functional.agent.presentation.model.RmnPropertyInfo
import com.obdato.functional.agent.presentation.model.events.SendChatMessageUiEvent
import com.obdato.functional.agent.presentation.model.states.SendChatMessageState
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.update

@HiltViewModel
class SendChatMessageViewModel @Inject constructor(
    private val mapToUiModel: MapRmnPropertyInfoToSendChatMessageUiModel,
    private val validateChatMessageUseCase: ValidateChatMessageUseCase,
    private val sendChatMessageUseCase: SendChatMessageUseCase,
    private val trackRmnAnalyticsUseCase: TrackRmnAnalyticsUseCase,
    private val trackChatModalImpressionUseCase: TrackChatModalImpressionUseCase
) : ViewModel() {

    private val mutableState = MutableStateFlow<SendChatMessageState>(SendChatMessageState.Idle)
    private val uiStateFlow = mutableState.asStateFlow()
    val uiState: StateFlow<SendChatMessageState> get() = uiStateFlow

    private fun clearError() {
        // Only the failure flag is reset, so the content and typed message stay on screen after
        // the error has been shown.
        mutableState.update { current ->
            if (current is SendChatMessageState.DisplayingContent) {
                current.copy(sendMessageFailed = false)
            } else {
                current
            }
        }
    }

    private fun initialize(
        propertyInfo: RmnPropertyInfo,
        source: ChatSource,
        modalTriggerOverride: String?
    ) {
        // `Loading` shows until the mapper emits. Each emission replaces the whole
        // `DisplayingContent`, so earlier typing and flags are dropped, and it tracks another
        // impression.
        mutableState.value = SendChatMessageState.Loading
        mapToUiModel.mapSendChatMessageUiModel(propertyInfo).onEach {
            mutableState.value = SendChatMessageState.DisplayingContent(uiModel = it)
            trackModalImpression(propertyInfo, source, modalTriggerOverride)
        }.launchIn(viewModelScope)
    }

    private fun sendAnalytics(analyticsData: AnalyticsData) {
        // The tracking flow is collected only for its side effects; its emissions are ignored.
        trackRmnAnalyticsUseCase.trackAnalytics(analyticsData).launchIn(viewModelScope)
    }

    private fun setSendError() {
        mutableState.update { current ->
            if (current is SendChatMessageState.DisplayingContent) {
                // Clearing `sendingMessage` as well lets the UI leave its sending indicator while
                // it shows the failure.
                current.copy(sendingMessage = false, sendMessageFailed = true)
            } else {
                current
            }
        }
    }

    @Suppress("ReturnCount")
    private fun sendMessage(): Job? {
        // Sending needs content on screen; from any other state the event is ignored and no job
        // starts.
        val currentState = mutableState.value as? SendChatMessageState.DisplayingContent ?: return null
        // The flag is cleared only on failure, because success replaces the whole state.
        mutableState.value = currentState.copy(sendingMessage = true)
        // The typed text is copied into the model that is sent, so the use case gets the message
        // in the model itself.
        val uiModel = currentState.uiModel.copy(message = currentState.currentMessage.text)
        return sendChatMessageUseCase.sendChatMessage(uiModel).onEach {
            if (it.isSuccess) {
                val analyticsData = AnalyticsData(
                    linkName = "chat:send_message:success",
                    action = Action.SEND_CHAT_MESSAGE_SUCCESS
                )
                sendAnalytics(analyticsData)
                // `Success` replaces `DisplayingContent`, so the typed message is dropped;
                // `SuccessHandled` later returns the state to `Idle`.
                mutableState.value = SendChatMessageState.Success
            } else {
                setSendError()
            }
        }.launchIn(viewModelScope)
    }

    private fun trackModalImpression(
        propertyInfo: RmnPropertyInfo,
        source: ChatSource,
        modalTriggerOverride: String?
    ) {
        // Passes the property status and listing id from the property info, plus the chat source
        // and an optional trigger override.
        trackChatModalImpressionUseCase.trackChatModalImpression(
            propertyStatus = propertyInfo.propertyStatus,
            source = source,
            listingId = propertyInfo.listingId,
            modalTriggerOverride = modalTriggerOverride
        ).launchIn(viewModelScope)
    }

    private fun setCanSend(canSend: Boolean) {
        mutableState.update { current ->
            if (current is SendChatMessageState.DisplayingContent) {
                current.copy(canSendMessage = canSend)
            } else {
                current
            }
        }
    }

    @Suppress("ReturnCount")
    private fun updateMessage(textFieldValue: TextFieldValue) {
        // Text changes are ignored while `Idle`, `Loading` or after `Success`, so they never
        // create content state.
        if (mutableState.value !is SendChatMessageState.DisplayingContent) return
        // The text is stored at once, before validation, so the field shows each keystroke even
        // while the validator has yet to emit.
        setTextValue(textFieldValue)
        // Each keystroke launches a new validation collection without cancelling the previous one,
        // so `canSendMessage` follows whichever emission arrives last.
        validateChatMessageUseCase(textFieldValue.text).onEach {
            setCanSend(it)
        }.launchIn(viewModelScope)
    }

    private fun setTextValue(textFieldValue: TextFieldValue) {
        mutableState.update { current ->
            if (current is SendChatMessageState.DisplayingContent) {
                current.copy(currentMessage = textFieldValue)
            } else {
                current
            }
        }
    }

    fun onEvent(event: SendChatMessageUiEvent) {
        // `ErrorHandled` and `SuccessHandled` let the UI acknowledge a one-shot outcome;
        // `SuccessHandled` resets to `Idle` from any state, and the `Job` that `sendMessage`
        // returns is dropped.
        when (event) {
            is SendChatMessageUiEvent.Initialize -> initialize(
                propertyInfo = event.propertyInfo,
                source = event.source,
                modalTriggerOverride = event.modalTriggerOverride
            )
            is SendChatMessageUiEvent.UpdateMessage -> updateMessage(event.textFieldValue)
            is SendChatMessageUiEvent.SendMessage -> sendMessage()
            is SendChatMessageUiEvent.ErrorHandled -> clearError()
            is SendChatMessageUiEvent.SuccessHandled -> mutableState.value = SendChatMessageState.Idle
        }
    }
}
