/*
 * Receives actions and ready signals from page script and passes them to callbacks, dropping calls
 * that go over a shared limit per time window.
 */
package com.obdato.component.realanswers.presentation.ui.realanswers

import android.webkit.JavascriptInterface
import com.belvelix.foundation.analytics.DevAnalyticGroup
import com.belvelix.foundation.analytics.logException
import com.belvelix.realtor.logger.RealtorLog
import com.belvelix.realtor_core.network.tracking.enums.Action

internal class RealAssistNativeBridge(
    private val onMessage: (String) -> Unit,
    private val onChatKitReadyCallback: (String) -> Unit,
) {
    companion object {
        private const val MAX_REQUESTS_PER_WINDOW = 10
        private const val WINDOW_MS = 1000L
    }

    /**
     * onAction and onChatKitReady share these counters and so draw from one budget; windowStartMs
     * starting at 0 makes the first call open a window.
     */
    private var requestCount = 0
    private var windowStartMs = 0L

    @Synchronized
    private fun checkRateLimit(methodName: String): Boolean {
        val now = System.currentTimeMillis()
        // Example: with 12 calls within 1000 ms of the window start, calls 1 to 10 pass, call 11
        // logs once and is dropped, and call 12 is dropped silently. The first call more than 1000
        // ms after the start resets the count.
        if (now - windowStartMs > WINDOW_MS) {
            requestCount = 0
            windowStartMs = now
        }
        requestCount++
        if (requestCount == MAX_REQUESTS_PER_WINDOW + 1) {
            RealtorLog.logException(
                IllegalStateException("$methodName: rate limit exceeded (window: ${WINDOW_MS}ms)"),
                Action.REALANSWERS_BRIDGE_RATE_LIMIT,
                DevAnalyticGroup.REALANSWERS,
            )
        }
        return requestCount <= MAX_REQUESTS_PER_WINDOW
    }

    @JavascriptInterface
    fun onAction(actionJson: String) {
        if (!checkRateLimit("onAction")) return
        onMessage(actionJson)
    }

    @JavascriptInterface
    fun onChatKitReady(generation: String) {
        if (!checkRateLimit("onChatKitReady")) return
        onChatKitReadyCallback(generation)
    }
}
