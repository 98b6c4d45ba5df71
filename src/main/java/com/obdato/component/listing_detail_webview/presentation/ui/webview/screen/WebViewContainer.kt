/*
 * Hosts an Android WebView inside Compose and ties it to screen state and callbacks. The WebView
 * is built once in the AndroidView factory and handed to a lifecycle state holder, and a local
 * state also keeps it so reloads can reach it. On each recomposition, the update step passes the
 * current on-demand script request along with the last processed script id. Script results,
 * popups, a missing bridge and pause/resume all go to the latest outputs, not the ones from the
 * first composition.
 */
package com.obdato.component.listing_detail_webview.presentation.ui.webview.screen

import android.webkit.WebView

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.runtime.setValue
import androidx.compose.ui.viewinterop.AndroidView

import com.obdato.component.listing_detail_webview.presentation.ui.webview.contracts.io.WebViewContainerInputs
import com.obdato.component.listing_detail_webview.presentation.ui.webview.contracts.io.WebViewContainerOutputs
import com.obdato.component.listing_detail_webview.presentation.ui.webview.contracts.remember.RememberWebViewClientInputsImpl
import com.obdato.component.listing_detail_webview.presentation.ui.webview.contracts.remember.RememberWebViewClientOutputsImpl
import com.obdato.component.listing_detail_webview.presentation.ui.webview.internal.applyUpdate
import com.obdato.component.listing_detail_webview.presentation.ui.webview.internal.create
import com.obdato.component.listing_detail_webview.presentation.ui.webview.internal.WebViewFactoryOutputsImpl
import com.obdato.component.listing_detail_webview.presentation.ui.webview.internal.WebViewFactoryParams
import com.obdato.component.listing_detail_webview.presentation.ui.webview.internal.WebViewUpdateParams
import com.obdato.component.listing_detail_webview.presentation.ui.webview.lifecycle.WebViewLifecycleObserver
import com.obdato.component.listing_detail_webview.presentation.ui.webview.lifecycle.WebViewLifecycleObserverInputsImpl
import com.obdato.component.listing_detail_webview.presentation.ui.webview.lifecycle.WebViewLifecycleObserverOutputsImpl
import com.obdato.component.listing_detail_webview.presentation.ui.webview.state.rememberWebViewLifecycleState

@Composable
fun WebViewContainer(
    inputs: WebViewContainerInputs,
    outputs: WebViewContainerOutputs,
) {
    // The factory and observer lambdas are captured only once, so they read this holder's value at
    // call time. A newer outputs object passed on recomposition is then the one invoked.
    val currentOutputs = rememberUpdatedState(outputs)
    // Handed to the client as a State rather than a plain value, so a client remembered once can
    // still read later script config.
    val currentJavaScriptConfig = rememberUpdatedState(newValue = inputs.javaScriptConfig)
    // Kept across recompositions and fed back into every update; null until the first on-demand
    // script runs.
    var lastProcessedScriptId by remember { mutableStateOf<Long?>(null) }
    // Set in the factory and cleared in onRelease, so the instance stays null before creation and
    // after release, and calls through it do nothing then.
    val webViewState = remember { mutableStateOf<WebView?>(null) }
    var webView by webViewState
    val webViewClient =
        rememberWebViewClient(
            RememberWebViewClientInputsImpl(
                javaScriptConfig = currentJavaScriptConfig,
            ),
            RememberWebViewClientOutputsImpl(
                callbacks = currentOutputs,
                trackingDispatcher = outputs.trackingDispatcher,
            ),
        )

    // Takes the WebView in the factory and gives it up in onRelease, so the lifecycle holder acts
    // only while a view exists.
    val lifecycleState = rememberWebViewLifecycleState()
    WebViewLifecycleObserver(
        WebViewLifecycleObserverInputsImpl(lifecycleState),
        WebViewLifecycleObserverOutputsImpl(
            onPause = {
                currentOutputs.value.onPause()
            },
            onResume = {
                currentOutputs.value.onResume()
            },
        ),
    )
    // Restarts only when reloadTrigger changes, and a value of 0 never reloads. For example, a
    // first composition at 0 does nothing, and a later change to 1 reloads the page once.
    LaunchedEffect(key1 = inputs.reloadTrigger) {
        if (inputs.reloadTrigger > 0) {
            webView?.reload()
        }
    }
    // The factory reads inputs only when the view is created, so later changes reach the WebView
    // only through update. Update runs on recomposition and uses lastProcessedScriptId to skip a
    // script already run, and a null JavaScript result reaches the callback as an empty string.
    AndroidView(
        factory = { context ->
            create(
                WebViewFactoryParams(
                    context = context,
                    inputs = inputs,
                    webViewClient = webViewClient,
                    outputs =
                        WebViewFactoryOutputsImpl(
                            onBridgeUnavailable = {
                                currentOutputs.value.onBridgeUnavailable()
                            },
                            onPopupUrl = {
                                currentOutputs.value.onOpenNewWindow(it)
                            },
                        ),
                ),
            ).apply {
                lifecycleState.setWebView(this)
                webView = this
            }
        },
        modifier = inputs.modifier,
        onRelease = {
            lifecycleState.releaseWebView()
            webView = null
        },
        update = { webView ->
            webView.applyUpdate(
                WebViewUpdateParams(
                    scriptRequest = inputs.javaScriptConfig.onDemandScript,
                    lastProcessedScriptId = lastProcessedScriptId,
                    onScriptProcessed = { id ->
                        lastProcessedScriptId = id
                    },
                    onScriptResult = { result ->
                        currentOutputs.value.onJavaScriptResult(result.result.orEmpty())
                    },
                ),
            )
        },
    )
}
