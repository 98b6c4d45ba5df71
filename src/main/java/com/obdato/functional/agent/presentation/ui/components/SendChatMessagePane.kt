/*
 * Shows a bottom-sheet pane for sending a chat message about a property, driven by the state flow
 * of SendChatMessageViewModel. SendChatMessagePane sends an Initialize event built from the given
 * params, then renders according to the current state: nothing while idle, loading or in error,
 * the content sheet while content is displayed, and a snackbar followed by dismissal on success.
 * SendChatMessageContent holds no state of its own. It draws the header, property card row,
 * divider and text input, and reports text edits, send taps and error acknowledgement back to the
 * view model as UI events.
 */
package com.obdato.functional.agent.presentation.ui.components

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.imePadding
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.semantics.testTagsAsResourceId
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.unit.dp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.lifecycle.viewmodel.compose.viewModel

import com.belvelix.realtor.common.ui.components.BottomSheetComponent
import com.belvelix.realtor.common.ui.components.CloseButton
import com.belvelix.realtor.common.ui.components.RdcHeading2Text
import com.belvelix.realtor.common.ui.components.SomethingWentWrongDialog
import com.belvelix.realtor.common.ui.components.helpers.OneTimeEffect
import com.belvelix.realtor.common.ui.components.theme.grey400
import com.obdato.functional.agent.domain.model.SendChatMessageParams
import com.obdato.functional.agent.presentation.model.SendChatMessageUiModel
import com.obdato.functional.agent.presentation.model.events.SendChatMessageUiEvent
import com.obdato.functional.agent.presentation.model.PropertyCardRowModel
import com.obdato.functional.agent.presentation.model.states.SendChatMessageState
import com.obdato.functional.agent.presentation.vm.SendChatMessageViewModel
import com.obdato.functional.rdc_agent.R

@Composable
fun SendChatMessagePane(
    onDismiss: () -> Unit,
    model: SendChatMessageViewModel = viewModel(),
    sendChatMessageParams: SendChatMessageParams
) {
    // Initialization goes through OneTimeEffect rather than sitting directly in the body, because
    // the composable body reruns on every recomposition.
    OneTimeEffect {
        model.onEvent(
            SendChatMessageUiEvent.Initialize(
                propertyInfo = sendChatMessageParams.propertyInfo,
                source = sendChatMessageParams.source,
                modalTriggerOverride = sendChatMessageParams.modalTriggerOverride
            )
        )
    }

    // The flow is collected only while the lifecycle is at least STARTED, and reading the value
    // below recomposes this pane on each new state.
    val uiState = model.uiState.collectAsStateWithLifecycle()

    when (val state = uiState.value) {
        // No sheet is drawn in these states, so the bottom sheet first appears once content is
        // available.
        SendChatMessageState.Idle, is SendChatMessageState.Loading -> {}
        is SendChatMessageState.DisplayingContent -> {
            SendChatMessageContent(
                onDismiss = onDismiss,
                model = state.uiModel,
                currentMessage = state.currentMessage,
                canSendMessage = state.canSendMessage,
                sendingMessage = state.sendingMessage,
                sendMessageFailed = state.sendMessageFailed,
                onEvent = model::onEvent
            )
        }
        is SendChatMessageState.Success -> {
            // The snackbar is composed in the same pass in which dismissal is launched.
            RmnSnackBar(R.string.message_sent)
            // Keyed on Unit, this runs once each time the Success branch enters composition. It
            // acknowledges success to the view model before calling onDismiss.
            LaunchedEffect(Unit) {
                model.onEvent(SendChatMessageUiEvent.SuccessHandled)
                onDismiss()
            }
        }
        // Failures while sending are not shown here. They arrive as the sendMessageFailed flag
        // inside DisplayingContent.
        SendChatMessageState.Error -> {}
    }
}

@Composable
fun SendChatMessageContent(
    onDismiss: () -> Unit,
    model: SendChatMessageUiModel,
    currentMessage: TextFieldValue,
    sendingMessage: Boolean,
    canSendMessage: Boolean,
    sendMessageFailed: Boolean,
    onEvent: (SendChatMessageUiEvent) -> Unit
) {
    // The dialog stays composed for as long as the flag is true. Dismissing it only sends
    // ErrorHandled back to the view model.
    if (sendMessageFailed) {
        SomethingWentWrongDialog { onEvent(SendChatMessageUiEvent.ErrorHandled) }
    }

    BottomSheetComponent(
        onDismissRequest = onDismiss,
        backgroundColor = Color.White,
    ) {
        Box(
            Modifier
                .fillMaxWidth()
                .fillMaxHeight(0.9f)
                .background(Color.White)
        ) {
            Column(
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.CenterHorizontally,
                modifier = Modifier
                    .padding(horizontal = 20.dp, vertical = 20.dp)
                    .fillMaxWidth()
                    .fillMaxHeight()
                    // Expose test tags as resource ids for UI automation
                    .semantics {
                        testTagsAsResourceId = true
                    }
                    .imePadding()
            ) {
                Header(onDismiss)
                Spacer(modifier = Modifier.height(16.dp))
                PropertyCardRow(model.propertyCardRow)
                // The weighted spacer takes up all remaining height, which pins the divider and
                // the input to the bottom of the sheet.
                Spacer(modifier = Modifier.weight(1f))
                Divider()
                // Both the loading indicator and the enabled state come straight from view-model
                // flags. This composable does not validate the message itself.
                TextInputWithAction(
                    textFieldValue = currentMessage,
                    hint = stringResource(R.string.chat_message_hint),
                    onTextChange = { onEvent(SendChatMessageUiEvent.UpdateMessage(it)) },
                    onActionClick = { onEvent(SendChatMessageUiEvent.SendMessage) },
                    isLoading = sendingMessage,
                    isEnabled = canSendMessage,
                    config = TextInputConfig.multiLineConfig,
                    actionText = stringResource(R.string.send_message),
                )
            }
        }
    }
}

@Composable
private fun Header(onDismiss: () -> Unit) {
    Box(
        Modifier.fillMaxWidth()
    ) {
        CloseButton(
            modifier = Modifier.align(Alignment.CenterStart),
            onClick = onDismiss
        )
        // The title is aligned across the full width, so it stays centred regardless of the close
        // button's width.
        RdcHeading2Text(
            modifier = Modifier.align(Alignment.Center),
            text = "Chat"
        )
    }
}

/**
 * A 1dp full-width grey400 line separating the property card from the input row.
 */
@Composable
private fun Divider() {
    Box(
        Modifier
            .fillMaxWidth()
            .height(1.dp)
            .background(color = grey400))
}


/**
 * Fixed card-row values for previewing the pane without a view model.
 */
private val previewPropertyCardRow = PropertyCardRowModel(
    photoUrl = "https://images.example/preview-photo.webp",
    price = "preview-price",
    propertyDetail = "preview-property-detail",
    address = "preview-address"
)

/**
 * Pairs the preview card row with fixed ids and a sample message.
 */
private val previewSendChatMessage = SendChatMessageUiModel(
    propertyId = "preview-property-id",
    listingId = "preview-listing-id",
    propertyCardRow = previewPropertyCardRow,
    message = "Something about the property"
)
