package com.obdato.component.listing_detail_webview.presentation.ui.webview.internal

import android.os.Message
import android.webkit.WebChromeClient
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient

/**
 * Factory function for creating and configuring [WebView] instances.
 *
 * @param params All factory parameters. See [WebViewFactoryParams].
 * @return The created and configured [WebView].
 */
internal fun create(params: WebViewFactoryParams): WebView = WebView(params.context).apply {
    layoutParams = params.inputs.layoutParams
    applySettings(params.inputs)
    // A host chrome client wins; the popup-capturing default applies only when none is given.
    webChromeClient =
        params.inputs.webChromeClient ?: createDefaultWebChromeClient(
            onPopupUrl = params.outputs.onPopupUrl,
        )
    webViewClient = params.webViewClient
    // The listener is injected only into pages loaded after this call, so it must precede loading.
    installBridge(
        inputs = params.inputs,
        onBridgeUnavailable = params.outputs.onBridgeUnavailable,
    )
    // Loading comes last so settings, clients and bridge are in place for the first request.
    loadInputUrl(params.inputs)
}

private fun createDefaultWebChromeClient(onPopupUrl: (String) -> Unit): WebChromeClient = object : WebChromeClient() {
    override fun onCreateWindow(
        view: WebView,
        isDialog: Boolean,
        isUserGesture: Boolean,
        resultMsg: Message,
    ): Boolean {
        // Messages without a transport return false, so no window is opened.
        return (resultMsg.obj as? WebView.WebViewTransport)?.let { transport ->
            val tempWebView = WebView(view.context).apply {
                webChromeClient = object : WebChromeClient() {
                    override fun onCloseWindow(window: WebView) {
                        // A popup closed before any navigation is released here.
                        window.destroy()
                    }
                }
            }
            // The transport must hold the popup WebView before sendToTarget hands it to the
            // opener.
            transport.webView = tempWebView
            resultMsg.sendToTarget()
            tempWebView.webViewClient = object : WebViewClient() {
                override fun shouldOverrideUrlLoading(
                    view: WebView,
                    request: WebResourceRequest,
                ): Boolean {
                    // Final URL is captured here. No navigation is performed;
                    // the single-use popup WebView is destroyed right after.
                    onPopupUrl(request.url.toString())
                    tempWebView.destroy()
                    // Returning true cancels the load, as the popup has just been destroyed.
                    return true
                }
            }
            return@let true
        } ?: false
    }
}
