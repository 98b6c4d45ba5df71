package com.obdato.component.listing_detail_webview.presentation.ui.webview.screen

import android.webkit.WebViewClient

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember

import com.obdato.component.listing_detail_webview.domain.model.tracking.TrackingAction
import com.obdato.component.listing_detail_webview.domain.model.tracking.TrackingEvent
import com.obdato.component.listing_detail_webview.presentation.ui.webview.contracts.client.WebViewClientInputsImpl
import com.obdato.component.listing_detail_webview.presentation.ui.webview.contracts.client.WebViewClientOutputsImpl
import com.obdato.component.listing_detail_webview.presentation.ui.webview.contracts.remember.RememberWebViewClientInputs
import com.obdato.component.listing_detail_webview.presentation.ui.webview.contracts.remember.RememberWebViewClientOutputs
import com.obdato.component.listing_detail_webview.presentation.ui.webview.internal.createWebViewClient

/**
 * Creates and remembers a [WebViewClient] that delegates all navigation events to the
 * current values of the states held by [inputs] and [outputs].
 *
 * The [WebViewClient] is created only once. Its lambdas read the states on every event
 * instead of capturing values from the first composition, so they always see the latest
 * callbacks without recreating the [WebViewClient]. Link taps are also reported as
 * tracking events.
 */
@Composable
internal fun rememberWebViewClient(
    inputs: RememberWebViewClientInputs,
    outputs: RememberWebViewClientOutputs
): WebViewClient {
    // remember has no keys, so this client lives as long as the composition. Only new values
    // inside the states are seen. Passing different inputs or outputs objects later is ignored,
    // because the lambdas keep the first ones.
    return remember {
        // Every shouldOverrideUrlLoading call is dispatched as LinkTapped before the callback
        // decides. A tap is therefore tracked whether or not the load is overridden.
        createWebViewClient(
            client = WebViewClientInputsImpl(
                getJavaScriptConfig = { inputs.javaScriptConfig.value },
            ),
            outputs = WebViewClientOutputsImpl(
                onPageStarted = { url -> outputs.callbacks.value.onPageStarted(url) },
                onPageFinished = { url -> outputs.callbacks.value.onPageFinished(url) },
                onReceivedError = { error, description ->
                    outputs.callbacks.value
                        .onReceivedError(error.webResourceError, description)
                },
                onShouldOverrideUrlLoading = { url ->
                    outputs.trackingDispatcher(
                        TrackingEvent(
                            action = TrackingAction.LinkTapped(
                                url.orEmpty()
                            )
                        )
                    )
                    outputs.callbacks.value
                        .onShouldOverrideUrlLoading(url.orEmpty())
                },
                onPageCommitVisible = { outputs.callbacks.value.onPageCommitVisible() },
                onJavaScriptResult = { result -> outputs.callbacks.value.onJavaScriptResult(result.orEmpty()) },
                onKasadaBlocked = { outputs.callbacks.value.onKasadaBlocked() },
            ),
        )
    }
}
