package com.obdato.component.listing_detail_webview.presentation.util

import android.app.Activity
import android.content.Intent
import android.net.Uri
import androidx.browser.customtabs.CustomTabsIntent
import com.belvelix.realtor.logger.RealtorLog

/**
 * Opens a URL in a Chrome Custom Tab.
 * Falls back to external browser if Chrome Custom Tabs unavailable.
 *
 * Logs a warning if the normal flow fails for any reason.
 *
 * @param url URL to open
 */
fun Activity.openInCustomTab(url: String) {
    // Any throwable from building or launching the tab lands in onFailure, so the external browser
    // is tried once.
    runCatching {
        CustomTabsIntent.Builder()
            .setShowTitle(true)
            .build()
            .launchUrl(this, Uri.parse(url))
    }.onFailure { exception ->
        RealtorLog.w(
            "BrowserExtensions",
            "Failed to open Chrome Custom Tab, falling back to external browser",
            exception
        )
        openInExternalBrowser(url)
    }
}

/**
 * Opens a URL in an external browser.
 *
 * Logs an error if the launch fails.
 *
 * @param url URL to open
 */
fun Activity.openInExternalBrowser(url: String) {
    runCatching {
        val intent = Intent(Intent.ACTION_VIEW, Uri.parse(url)).apply {
            // Asks for the browser to run in its own task rather than on this activity's stack.
            addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        }
        // If no app handles the URL, the failure is only logged and the caller gets no signal.
        startActivity(intent)
    }.onFailure { exception ->
        RealtorLog.e(
            "BrowserExtensions",
            "Failed to open external browser for URL: $url",
            exception
        )
    }
}
