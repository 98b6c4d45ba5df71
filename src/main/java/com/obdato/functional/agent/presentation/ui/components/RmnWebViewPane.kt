/*
 * Renders an RMN web view screen from a state and an optional content object, sending page and
 * user events upward through one onEvent callback. When content is present, the web view is drawn
 * first. The state then picks what goes on top of it: a loader, an error dialog, a chat pane, or a
 * one-time launch of an external activity. The navigation helpers start their intent inside a
 * LaunchedEffect keyed on that intent, so each distinct intent launches once rather than on every
 * recomposition, and then ask the parent to dismiss the bottom sheet.
 */
package com.obdato.functional.agent.presentation.ui.components

import android.content.Context
import android.content.Intent

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.safeDrawingPadding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext

import com.belvelix.realtor.common.ui.components.LoadingComponent
import com.belvelix.realtor.common.ui.components.SomethingWentWrongDialog
import com.belvelix.realtor.common.ui.components.rmn_webview.WebViewComponent
import com.belvelix.realtor.common.ui.components.rmn_webview.WebViewSettings
import com.belvelix.realtor.common.ui.components.rmn_webview.WebViewUiEvent
import com.obdato.functional.agent.domain.model.ChatSource
import com.obdato.functional.agent.domain.model.SendChatMessageParams
import com.obdato.functional.agent.presentation.model.RmnPropertyInfo
import com.obdato.functional.agent.presentation.model.bridge.RmnBridge
import com.obdato.functional.agent.presentation.model.events.RmnWebViewEvent
import com.obdato.functional.agent.presentation.model.states.RmnWebViewState

@Composable
private fun HandleNavigateToLdp(
    intent: Intent?,
    context: Context,
    onEvent: (RmnWebViewEvent) -> Unit,
) {
    // Keyed on the intent, so recomposing with the same intent does not start the activity again,
    // while a new intent restarts the effect.
    LaunchedEffect(intent) {
        // A null intent does nothing, so no dismiss event is sent either.
        intent?.let {
            context.startActivity(it)
            // Dismiss is sent only after startActivity returns, so if the launch throws, the
            // bottom sheet is never dismissed.
            onEvent(RmnWebViewEvent.DismissBottomSheet)
        }
    }
}

@Composable
private fun HandleNavigateToTourDetail(
    intent: Intent?,
    context: Context,
    onEvent: (RmnWebViewEvent) -> Unit,
) {
    // Same launch-once-per-intent pattern as HandleNavigateToLdp, applied to the tour detail
    // intent.
    LaunchedEffect(intent) {
        intent?.let {
            context.startActivity(it)
            onEvent(RmnWebViewEvent.DismissBottomSheet)
        }
    }
}

@Composable
private fun HandleShowChat(
    onEvent: (RmnWebViewEvent) -> Unit,
    propertyInfo: RmnPropertyInfo,
    modalTriggerOverride: String?,
) {
    // The chat source is fixed to MY_LISTINGS whichever state led here, and closing the pane
    // reports DismissBottomSheet.
    SendChatMessagePane(
        onDismiss = { onEvent(RmnWebViewEvent.DismissBottomSheet) },
        sendChatMessageParams =
            SendChatMessageParams(
                propertyInfo = propertyInfo,
                source = ChatSource.MY_LISTINGS,
                modalTriggerOverride = modalTriggerOverride,
            ),
    )
}

@Composable
private fun HandleWebViewContent(
    content: RmnWebViewState.ShowingContent,
    onEvent: (RmnWebViewEvent) -> Unit,
) {
    // When the content has no URL override handler, the callback returns false and the web view
    // loads the URL itself. Of the UI events, only OnPageFinished is forwarded and the rest are
    // dropped.
    WebViewComponent(
        modifier =
            Modifier
                .fillMaxSize()
                .safeDrawingPadding(),
        onShouldOverrideUrlLoading = { url ->
            content.onShouldOverrideUrlLoading?.invoke(url) ?: false
        },
        onUiEvent = { event ->
            if (event is WebViewUiEvent.OnPageFinished) {
                // PageLoadCompleted is always sent before PageUrlChanged, and the URL event is
                // skipped when the finished page reports a null URL.
                onEvent(RmnWebViewEvent.PageLoadCompleted)
                event.url?.let { url ->
                    onEvent(RmnWebViewEvent.PageUrlChanged(url))
                }
            }
        },
        // Factory creating the JavaScript bridge that forwards messages to the content state
        javascriptInterfaceProvider = {
            RmnBridge(onDataInterceptedFromWeb = { message ->
                content.onMessageReceived?.invoke(message)
            })
        },
        webViewSettings =
            WebViewSettings(
                initialUrl = content.initialUrl,
                dataToEvaluate = content.accessToken,
                bridgeName = content.bridgeName,
                onPageLoadScript = content.onPageLoadScript,
                onDisposeScript = content.onDisposeScript,
            ),
    )
}

/**
 * Main RMN WebView pane composable.
 *
 * Events are forwarded to the parent via onEvent callback.
 */
@Composable
fun RmnWebViewPane(
    state: RmnWebViewState,
    onEvent: (RmnWebViewEvent) -> Unit,
    content: RmnWebViewState.ShowingContent?,
) {
    // Read once here and shared by the search-results and navigation branches to start activities.
    val context = LocalContext.current
    Box(
        modifier = Modifier.fillMaxSize(),
    ) {
        // Show WebView content and handle states
        if (content != null) {
            // Drawn before the state branch, so the loader, dialog or chat pane stacks above the
            // web view inside the Box.
            HandleWebViewContent(content, onEvent)
        }
        // The Idle and ShowingContent branches add nothing, so whether the web view shows depends
        // only on the content parameter, not on the state.
        when (state) {
            is RmnWebViewState.Idle -> {
            }

            is RmnWebViewState.Loading -> {
                LoadingComponent()
            }

            is RmnWebViewState.Error -> {
                // Confirming only sends DismissErrorDialog, so leaving the Error state is up to
                // the parent.
                SomethingWentWrongDialog(
                    onConfirmClickAction = {
                        onEvent(RmnWebViewEvent.DismissErrorDialog)
                    },
                )
            }

            is RmnWebViewState.ShowingContent -> {
            }

            is RmnWebViewState.ShowingSearchResults -> {
                // Keyed on the state object, so the search intent launches once per distinct
                // state, and unlike the other navigation branches, no dismiss event follows.
                LaunchedEffect(state) {
                    context.startActivity(state.searchIntent)
                }
            }

            is RmnWebViewState.ShowingChat -> {
                // The chat opens with the state's modal trigger override.
                HandleShowChat(onEvent, state.propertyInfo, state.modalTriggerOverride)
            }

            is RmnWebViewState.ShowingLdp -> {
                HandleNavigateToLdp(
                    intent = state.intent,
                    context = context,
                    onEvent = onEvent,
                )
            }

            is RmnWebViewState.ShowingTourDetail -> {
                HandleNavigateToTourDetail(
                    intent = state.intent,
                    context = context,
                    onEvent = onEvent,
                )
            }
        }
    }
}
