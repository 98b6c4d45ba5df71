/*
 * Draws the call-to-action area for a property by switching on the current RmnCtaUiState. Each
 * visible state draws the pane for its own ctaObject button. The chat, tour, cancel-tour and login
 * states add a bottom sheet or a side effect on top of that pane. User actions go back out only
 * through onEvent, so the caller owns and advances the state. Idle and ShowingContactBuilder draw
 * nothing here.
 */
package com.obdato.functional.agent.presentation.ui.components

import android.app.Activity
import android.content.Intent
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import com.belvelix.realtor_core.javalib.model.domain.enums.PropertyStatus
import com.obdato.functional.agent.domain.model.SendChatMessageParams
import com.obdato.functional.agent.presentation.model.RmnPropertyInfo
import com.obdato.functional.agent.presentation.model.events.RmnCtaUiEvent
import com.obdato.functional.agent.presentation.model.states.RmnCtaUiState
import com.obdato.functional.agent.presentation.ui.screen.RequestTourPane

@Composable
public fun LdpButton(
    state: RmnCtaUiState,
    onEvent: (RmnCtaUiEvent) -> Unit,
    propertyInfo: RmnPropertyInfo,
) {
    // This is called on every composition, before the branch, so the result registration stays in
    // place while the state moves between branches. Compose keeps the newest onResult, so the
    // callback sees the state from the latest composition.
    val loginLauncher = rememberLoginResultLauncher(state, onEvent)
    when (state) {
        is RmnCtaUiState.Idle -> {}

        is RmnCtaUiState.ShowingContactBuilder -> {}

        is RmnCtaUiState.ShowingButtons -> {
            HandleShowingButtons(state, onEvent)
        }

        is RmnCtaUiState.ShowingChat -> {
            HandleShowChat(chat = state, propertyInfo = propertyInfo, onEvent = onEvent)
        }

        is RmnCtaUiState.ShowingScheduleTour -> {
            HandleShowScheduleTour(tour = state, onEvent = onEvent, propertyInfo = propertyInfo)
        }

        is RmnCtaUiState.ShowingLoginScreen -> {
            HandleShowLoginScreen(
                loginScreen = state,
                loginLauncher = loginLauncher,
                onEvent = onEvent,
            )
        }

        is RmnCtaUiState.ShowingCancelTourModal -> {
            HandleShowingCancelTourModal(modal = state, onEvent = onEvent)
        }
    }
}

@Composable
private fun rememberLoginResultLauncher(
    state: RmnCtaUiState,
    onEvent: (RmnCtaUiEvent) -> Unit
) = rememberLauncherForActivityResult(
    contract = ActivityResultContracts.StartActivityForResult(),
    onResult = { result ->
        // After a successful login, resume the primary action the user started
        if (state is RmnCtaUiState.ShowingLoginScreen && result.resultCode == Activity.RESULT_OK) {
            // Only an OK result from the login screen replays an event; a cancelled login emits
            // nothing. The replayed event is the Primary event of the matching family, chosen in
            // order.
            onEvent(
                when {
                    // The builder check comes first. For example, a builder listing whose status
                    // is recently_sold still replays Builder.Primary.
                    state.isBuilder -> RmnCtaUiEvent.Builder.Primary
                    state.propertyStatus == PropertyStatus.recently_sold ->
                        RmnCtaUiEvent.RecentlySold.Primary

                    state.propertyStatus == PropertyStatus.off_market ->
                        RmnCtaUiEvent.OffMarket.Primary

                    else -> RmnCtaUiEvent.ForSale.Primary
                }
            )
        }
    }
)

@Composable
private fun HandleShowChat(
    chat: RmnCtaUiState.ShowingChat,
    onEvent: (RmnCtaUiEvent) -> Unit,
    propertyInfo: RmnPropertyInfo
) {
    // The button pane stays composed under the chat sheet. Dismissing the sheet is reported as
    // DismissBottomSheet.
    RmnCtaPane(chat.ctaObject.button, onEvent)
    SendChatMessagePane(
        onDismiss = { onEvent(RmnCtaUiEvent.DismissBottomSheet) },
        params = SendChatMessageParams(propertyInfo = propertyInfo),
    )
}

@Composable
private fun HandleShowLoginScreen(
    loginScreen: RmnCtaUiState.ShowingLoginScreen,
    onEvent: (RmnCtaUiEvent) -> Unit,
    loginLauncher: ActivityResultLauncher<Intent>,
) {
    RmnCtaPane(loginScreen.ctaObject.button, onEvent)
    // The effect is keyed on the intent, so it launches once for each distinct intent. A
    // recomposition with the same intent does not relaunch it. A null intent launches nothing.
    LaunchedEffect(loginScreen.intent) {
        loginScreen.intent?.let(loginLauncher::launch)
    }
}

@Composable
private fun HandleShowScheduleTour(
    tour: RmnCtaUiState.ShowingScheduleTour,
    onEvent: (RmnCtaUiEvent) -> Unit,
    propertyInfo: RmnPropertyInfo
) {
    RmnCtaPane(tour.ctaObject.button, onEvent)
    // The sheet reports dismiss and success as separate events, so the caller decides which state
    // comes next.
    RequestTourPane(
        onDismiss = { onEvent(RmnCtaUiEvent.DismissBottomSheet) },
        onSuccess = { onEvent(RmnCtaUiEvent.RequestTourSuccess) },
        propertyInfo = propertyInfo,
        requestTourSource = tour.requestTourSource,
    )
}

@Composable
private fun HandleShowingButtons(
    showingButtons: RmnCtaUiState.ShowingButtons,
    onEvent: (RmnCtaUiEvent) -> Unit
) {
    RmnCtaPane(showingButtons.ctaObject.button, onEvent)
}

@Composable
private fun HandleShowingCancelTourModal(
    modal: RmnCtaUiState.ShowingCancelTourModal,
    onEvent: (RmnCtaUiEvent) -> Unit
) {
    RmnCtaPane(modal.ctaObject.button, onEvent)
    val propertyInfo = modal.propertyInfo
    // Without property info, only the buttons are drawn and the cancel sheet is skipped.
    if (propertyInfo != null) {
        CancelTourPane(
            onDismiss = { onEvent(RmnCtaUiEvent.DismissBottomSheet) },
            onSuccess = { onEvent(RmnCtaUiEvent.CancelTourSuccess) },
            propertyInfo = propertyInfo
        )
    }
}
