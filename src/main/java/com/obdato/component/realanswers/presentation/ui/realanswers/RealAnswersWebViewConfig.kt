/*
 * Chooses the page URL for the WebView and appends a thread id to it; a stored override is read
 * only when isDebuggable is true.
 */
package com.obdato.component.realanswers.presentation.ui.realanswers

import android.content.Context
import android.net.Uri
import com.belvelix.realtor.logger.RealtorLog
import java.net.URLEncoder

object RealAnswersWebViewConfig {

    private const val PREFS_NAME = "experiment_overrides"
    private const val KEY_DEBUG_DEEPLINK = "override_deeplink"
    private const val DEFAULT_URL = "https://obdato.com/real-assist/webview"

    val isDebuggable: Boolean get() = false

    fun resolveUrl(context: Context): String {
        if (isDebuggable) {
            readDebugUrlOverride(context)?.let { return it }
        }
        return DEFAULT_URL
    }

    fun appendThreadId(baseUrl: String, threadId: String?): String {
        if (threadId.isNullOrEmpty()) return baseUrl
        // Example: base "p?a=1" with thread "t 1" gives "p?a=1&threadId=t+1", because a "?"
        // already present switches the separator to "&".
        val encoded = URLEncoder.encode(threadId, "UTF-8") ?: return baseUrl
        val separator = if (baseUrl.contains("?")) "&" else "?"
        return "$baseUrl${separator}threadId=$encoded"
    }

    private fun readDebugUrlOverride(context: Context): String? {
        return try {
            val deeplink = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE)
                .getString(KEY_DEBUG_DEEPLINK, null) ?: return null
            // Returns the realanswers_url query parameter of a saved deeplink. A missing deeplink
            // or parameter gives null, and any exception is logged and also gives null.
            Uri.parse(deeplink).getQueryParameter("realanswers_url")
        } catch (e: Exception) {
            RealtorLog.e("RealAnswersWebView", "Debug URL override read failed", e)
            null
        }
    }
}
