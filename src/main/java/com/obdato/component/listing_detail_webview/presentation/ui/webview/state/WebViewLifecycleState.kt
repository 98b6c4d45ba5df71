/*
 * Holds at most one WebView and applies lifecycle pause and resume to it. Destroying the view on
 * release makes later events do nothing.
 */
package com.obdato.component.listing_detail_webview.presentation.ui.webview.state

import android.webkit.WebView

import androidx.lifecycle.Lifecycle

internal class WebViewLifecycleState {
    private var webView: WebView? = null

    fun setWebView(webView: WebView?) {
        this.webView = webView
    }

    fun onLifecycleEvent(event: Lifecycle.Event) {
        when (event) {
            Lifecycle.Event.ON_PAUSE -> {
                webView?.onPause()
            }

            Lifecycle.Event.ON_RESUME -> {
                webView?.onResume()
            }

            else -> { /* do nothing */
            }
        }
    }

    /**
     * Destroys the view first, then clears the reference, so later events cannot reach a destroyed
     * WebView.
     */
    fun releaseWebView() {
        webView?.destroy()
        webView = null
    }
}
