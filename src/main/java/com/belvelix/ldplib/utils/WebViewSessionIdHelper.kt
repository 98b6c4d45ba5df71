package com.belvelix.ldplib.utils

import android.content.Context
import com.belvelix.legacyAnalytics.Edw
import com.belvelix.realtor_core.settings.ISettings

object WebViewSessionIdHelper {
    /**
     * Creates a URL with a webViewSessionId query parameter for WebView sessions.
     * Also includes browserSource=in_app&fromWebView=true&theme=native parameters.
     *
     * @param url The original URL to append the webViewSessionId to
     * @param context The context
     * @param settings The settings instance
     * @return URL with webViewSessionId query parameter and browser tracking parameters
     */
    fun buildUrlWithSessionId(url: String, context: Context, settings: ISettings): String {
        val sessionId = Edw.getSessionId(context, settings)
        // If the URL already has a query, the values are appended with "&". For example, "a?x=1"
        // becomes "a?x=1&webViewSessionId=…"; "a" becomes "a?webViewSessionId=…".
        val separator = if (url.contains("?")) "&" else "?"
        return "$url${separator}webViewSessionId=$sessionId&browserSource=in_app&fromWebView=true&theme=native"
    }
}
