/*
 * Closed set of WebView page events: an initial state, page start and finish with nullable URLs,
 * and a load error carrying its failing URL.
 */
package com.belvelix.realtor.common.ui.components.rmn_webview

import android.webkit.WebResourceError

sealed class WebViewUiEvent {

    object Initial : WebViewUiEvent()

    data class OnPageStarted(val url: String?) : WebViewUiEvent()

    data class OnPageFinished(val url: String?) : WebViewUiEvent()

    data class OnReceivedError(
        val error: WebResourceError?,
        val failingUrl: String
    ) : WebViewUiEvent()
}
