/*
 * Hands each string that page JavaScript sends through this WebView bridge, unchanged, to the
 * callback given at construction.
 */
package com.obdato.functional.agent.presentation.model.bridge

import android.webkit.JavascriptInterface
import androidx.annotation.Keep
import javax.inject.Inject

class RmnBridge @Inject constructor(private val onDataInterceptedFromWeb: (String) -> Unit) {

    @Keep
    @JavascriptInterface
    fun receiveMessage(elementsJson: String) {
        onDataInterceptedFromWeb(elementsJson)
    }
}
