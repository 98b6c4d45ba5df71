package com.obdato.component.listing_detail_webview.presentation.ui.webview.internal

import android.graphics.Bitmap
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebResourceResponse
import android.webkit.WebView
import android.webkit.WebViewClient

import com.obdato.component.listing_detail_webview.presentation.ui.webview.contracts.client.RealtorError
import com.obdato.component.listing_detail_webview.presentation.ui.webview.contracts.client.WebViewClientInputs
import com.obdato.component.listing_detail_webview.presentation.ui.webview.contracts.client.WebViewClientOutputs

/**
 * HTTP status the bot protection answers a blocked page load with.
 */
private const val HTTP_TOO_MANY_REQUESTS = 429

/**
 * Creates the [WebViewClient] that hands page events, main-frame errors and URL overrides to
 * [outputs], and runs the page-loaded script of [client] when a page finishes, handing its
 * result to [WebViewClientOutputs.onJavaScriptResult].
 */
internal fun createWebViewClient(
    client: WebViewClientInputs,
    outputs: WebViewClientOutputs,
): WebViewClient = object : WebViewClient() {
    override fun onPageStarted(view: WebView, url: String?, favicon: Bitmap?) {
        outputs.onPageStarted(url)
    }

    override fun onPageFinished(view: WebView, url: String?) {
        client.getJavaScriptConfig().pageLoadedScript?.let { script ->
            view.evaluateJavascript(script) { result -> outputs.onJavaScriptResult(result) }
        }
        outputs.onPageFinished(url)
    }

    override fun onPageCommitVisible(view: WebView, url: String?) {
        outputs.onPageCommitVisible()
    }

    override fun onReceivedError(view: WebView, request: WebResourceRequest, error: WebResourceError) {
        // Failed sub-resources (images, scripts) leave the page usable; only the page itself counts.
        if (request.isForMainFrame) {
            outputs.onReceivedError(RealtorError(error), request.url.toString())
        }
    }

    override fun onReceivedHttpError(
        view: WebView,
        request: WebResourceRequest,
        errorResponse: WebResourceResponse,
    ) {
        if (request.isForMainFrame && errorResponse.statusCode == HTTP_TOO_MANY_REQUESTS) {
            outputs.onKasadaBlocked()
        }
    }

    override fun shouldOverrideUrlLoading(view: WebView, request: WebResourceRequest): Boolean =
        outputs.onShouldOverrideUrlLoading(request.url.toString())
}
