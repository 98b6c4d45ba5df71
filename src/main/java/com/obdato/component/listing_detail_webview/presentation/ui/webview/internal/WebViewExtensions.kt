package com.obdato.component.listing_detail_webview.presentation.ui.webview.internal

import android.webkit.WebView
import androidx.webkit.WebViewCompat
import androidx.webkit.WebViewFeature
import com.obdato.component.listing_detail_webview.presentation.ui.webview.contracts.io.WebViewContainerInputs

/**
 * Installs the JavaScript bridge described by the inputs' bridge configuration.
 *
 * This function encapsulates the logic for registering the JavaScript object with the WebView.
 *
 * @param inputs Container inputs holding the optional bridge configuration.
 * @param onBridgeUnavailable Callback invoked when the bridge cannot be installed.
 */
internal fun WebView.installBridge(
    inputs: WebViewContainerInputs,
    onBridgeUnavailable: () -> Unit,
) {
    // Without a bridge config nothing is installed, and onBridgeUnavailable is not called either.
    val bridgeConfig = inputs.bridgeConfig ?: return
    // addWebMessageListener throws on WebView builds lacking this feature, so support is checked
    // first and reported instead.
    if (WebViewFeature.isFeatureSupported(WebViewFeature.WEB_MESSAGE_LISTENER)) {
        WebViewCompat.addWebMessageListener(
            this,
            bridgeConfig.bridgeName,
            bridgeConfig.allowedOrigins,
            bridgeConfig.bridge,
        )
    } else {
        onBridgeUnavailable()
    }
}

internal fun WebView.applySettings(inputs: WebViewContainerInputs) {
    settings.apply {
        javaScriptEnabled = inputs.functionalityConfig.javaScriptEnabled
        domStorageEnabled = inputs.functionalityConfig.domStorageEnabled
        builtInZoomControls = inputs.functionalityConfig.builtInZoomControls
        mediaPlaybackRequiresUserGesture = inputs.functionalityConfig.mediaPlaybackRequiresUserGesture
        setGeolocationEnabled(inputs.functionalityConfig.setGeolocationEnabled)
        loadWithOverviewMode = inputs.functionalityConfig.loadWithOverviewMode
        useWideViewPort = inputs.functionalityConfig.useWideViewPort
        cacheMode = inputs.functionalityConfig.cacheMode
        loadsImagesAutomatically = inputs.functionalityConfig.loadsImagesAutomatically
        blockNetworkImage = inputs.functionalityConfig.blockNetworkImage
        allowFileAccess = inputs.securityConfig.allowFileAccess
        allowContentAccess = inputs.securityConfig.allowContentAccess
        mixedContentMode = inputs.securityConfig.mixedContentMode
        // The chrome client's onCreateWindow is only called when multiple-window support is on.
        setSupportMultipleWindows(inputs.functionalityConfig.setSupportMultipleWindows)
    }
}

internal fun WebView.loadInputUrl(inputs: WebViewContainerInputs) {
    // Empty headers use the plain overload, so no header map is passed.
    if (inputs.requestHeaders.isEmpty()) {
        loadUrl(inputs.url)
    } else {
        loadUrl(inputs.url, inputs.requestHeaders)
    }
}

/**
 * Runs the on-demand script once per request id and hands its result back.
 */
internal fun WebView.applyUpdate(params: WebViewUpdateParams) {
    val request = params.scriptRequest ?: return
    if (request.id == params.lastProcessedScriptId) return
    // Marked before evaluating, so recompositions while the script runs do not run it again.
    params.onScriptProcessed(request.id)
    evaluateJavascript(request.script) { result ->
        params.onScriptResult(WebViewScriptResult(scriptId = request.id, result = result))
    }
}
