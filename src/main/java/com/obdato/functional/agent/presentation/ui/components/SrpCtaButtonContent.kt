/*
 * Turns each RmnCtaUiState into UI. The ShowingScheduleTour, ShowingChat, ShowingButtons,
 * ShowingCancelTourModal and ShowingContactBuilder states draw the CTA buttons through RmnCtaPane
 * from the state's ctaObject.button. Some of these also open a tour-request, chat or tour-cancel
 * pane, and that pane's dismiss and success callbacks become RmnCtaUiEvents sent to onEvent.
 * ShowingComment draws nothing and only starts the intent it carries, while Idle and
 * ShowingLoginScreen draw nothing. ShowingContactBuilder also reports its property index back to
 * the caller.
 */
package com.obdato.functional.agent.presentation.ui.components

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.platform.LocalContext

import com.belvelix.realtor_core.javalib.model.domain.property.PropertyIndex
import com.obdato.functional.agent.domain.model.ChatSource
import com.obdato.functional.agent.domain.model.SendChatMessageParams
import com.obdato.functional.agent.presentation.model.RmnPropertyInfo
import com.obdato.functional.agent.presentation.model.events.RmnCtaUiEvent
import com.obdato.functional.agent.presentation.model.states.RmnCtaUiState
import com.obdato.functional.agent.presentation.ui.screen.RequestTourPane

@Composable
fun SrpCtaButtonContent(
    uiState: RmnCtaUiState,
    onEvent: (RmnCtaUiEvent) -> Unit,
    propertyInfo: RmnPropertyInfo,
    onIndexChange: (PropertyIndex) -> Unit = {},
) {
    val context = LocalContext.current

    when (uiState) {
        is RmnCtaUiState.ShowingComment -> {
            // Keyed on the intent, so the activity starts once for each new intent rather than on
            // every recomposition. A null intent starts nothing.
            LaunchedEffect(uiState.intent) {
                uiState.intent?.let { intent ->
                    context.startActivity(intent)
                }
            }
        }
        is RmnCtaUiState.ShowingScheduleTour -> {
            HandleShowScheduleTour(uiState, onEvent, propertyInfo)
        }
        is RmnCtaUiState.ShowingChat -> {
            HandleShowChat(uiState, onEvent, propertyInfo)
        }
        is RmnCtaUiState.ShowingButtons -> {
            HandleShowingButtons(uiState, onEvent)
        }
        is RmnCtaUiState.ShowingCancelTourModal -> {
            HandleShowingCancelTourModal(uiState, onEvent)
        }
        is RmnCtaUiState.Idle -> {}
        is RmnCtaUiState.ShowingLoginScreen -> {}
        is RmnCtaUiState.ShowingContactBuilder -> {
            HandleContactBuilder(onIndexChange, uiState, onEvent)
        }
    }
}

@Composable
private fun HandleContactBuilder(
    onIndexChange: (PropertyIndex) -> Unit,
    uiState: RmnCtaUiState.ShowingContactBuilder,
    onEvent: (RmnCtaUiEvent) -> Unit
) {
    RmnCtaPane(uiState.ctaObject.button, onEvent)

    // Keyed on the whole state, so onIndexChange runs again only when a state unequal to the
    // previous one arrives, not on each recomposition. The default onIndexChange ignores the
    // index.
    LaunchedEffect(uiState) {
        onIndexChange(uiState.propertyIndex)
    }
}

@Composable
private fun HandleShowChat(
    uiState: RmnCtaUiState.ShowingChat,
    onEvent: (RmnCtaUiEvent) -> Unit,
    propertyInfo: RmnPropertyInfo
) {
    RmnCtaPane(uiState.ctaObject.button, onEvent)

    SendChatMessagePane(
        onDismiss = { onEvent(RmnCtaUiEvent.DismissBottomSheet) },
        sendChatMessageParams = SendChatMessageParams(
            propertyInfo = propertyInfo,
            source = ChatSource.SRP
        )
    )
}

@Composable
private fun HandleShowScheduleTour(
    uiState: RmnCtaUiState.ShowingScheduleTour,
    onEvent: (RmnCtaUiEvent) -> Unit,
    propertyInfo: RmnPropertyInfo
) {
    RmnCtaPane(uiState.ctaObject.button, onEvent)

    // The property comes from the caller, but the tour source comes from the state.
    RequestTourPane(
        onDismiss = { onEvent(RmnCtaUiEvent.DismissBottomSheet) },
        onSuccess = { onEvent(RmnCtaUiEvent.RequestTourSuccess) },
        propertyInfo = propertyInfo,
        requestTourSource = uiState.requestTourSource
    )
}

@Composable
private fun HandleShowingButtons(
    uiState: RmnCtaUiState.ShowingButtons,
    onEvent: (RmnCtaUiEvent) -> Unit
) {
    RmnCtaPane(uiState.ctaObject.button, onEvent)
}

@Composable
private fun HandleShowingCancelTourModal(
    uiState: RmnCtaUiState.ShowingCancelTourModal,
    onEvent: (RmnCtaUiEvent) -> Unit
) {
    RmnCtaPane(uiState.ctaObject.button, onEvent)

    // The cancel pane appears only when the state carries propertyInfo; when it is null, only the
    // buttons are drawn. This branch uses the state's propertyInfo and does not receive the
    // caller's.
    uiState.propertyInfo?.let {
        CancelTourPane(
            onDismiss = { onEvent(RmnCtaUiEvent.DismissBottomSheet) },
            onSuccess = { onEvent(RmnCtaUiEvent.CancelTourSuccess) },
            propertyInfo = it
        )
    }
}
