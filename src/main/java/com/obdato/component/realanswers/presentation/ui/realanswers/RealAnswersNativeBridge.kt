package com.obdato.component.realanswers.presentation.ui.realanswers

import android.os.Handler
import android.os.Looper
import android.webkit.JavascriptInterface
import com.belvelix.realtor.logger.RealtorLog
import org.json.JSONException
import org.json.JSONObject

/**
 * Native bridge for JavaScript<->Kotlin communication inside the Real Answers WebView.
 *
 * This class defines the contract for communication between JavaScript running in the WebView
 * and native Kotlin code. It enables features like navigation, chat overlay management, and
 * FAB interactions. Every callback is delivered on the main thread.
 *
 * @property onNavigate Callback when JavaScript requests navigation to a URL
 * @property onClose Callback when JavaScript requests closing the Real Answers page
 * @property onFabOffsetUpdate Callback for FAB position updates from JavaScript
 * @property onOpenChat Callback when JavaScript requests opening the chat overlay
 * @property onFocusOnInput Callback when JavaScript requests focusing the input keyboard
 * @property onForwardMessageToChat Callback when JavaScript requests sending a pending message
 * @property onSeedClick Callback when a user clicks a seed prompt button (position, seedText)
 */
class RealAnswersNativeBridge(
    private val onNavigate: (String) -> Unit,
    private val onClose: () -> Unit,
    private val onFabOffsetUpdate: ((Float) -> Unit)?,
    private val onOpenChat: (() -> Unit)?,
    private val onFocusOnInput: (() -> Unit)?,
    private val onForwardMessageToChat: ((String) -> Unit)?,
    private val onSeedClick: ((Int, String) -> Unit)?
) {
    companion object

    private val mainHandler = Handler(Looper.getMainLooper())

    // Call counting within a 1000ms window, used only for logging call volume
    private var callCount = 0
    private var windowStartMillis = 0L

    // Logs every bridge call with periodic visibility into call volume.
    // Thread-safe via @Synchronized
    @Synchronized
    private fun logBridgeCall(methodName: String) {
        val now = System.currentTimeMillis()
        // The window only rolls over when a call arrives more than 1000ms after it started, so the
        // warning reports the previous window late. Example: 12 calls in the first second, then
        // one at 1200ms, logs "12 calls" and restarts the count at 1.
        if (now - windowStartMillis > 1000) {
            if (callCount > 10) {
                RealtorLog.w("RealAnswersNativeBridge", "Bridge call rate exceeded threshold: $callCount calls in last 1000ms")
            }
            callCount = 0
            windowStartMillis = now
        }
        callCount++
        RealtorLog.d("RealAnswersNativeBridge", "$methodName called (count: $callCount in window)")
    }

    @JavascriptInterface
    fun navigate(url: String) {
        logBridgeCall("navigate")
        mainHandler.post { onNavigate(url) }
    }

    @JavascriptInterface
    fun close() {
        logBridgeCall("close")
        mainHandler.post { onClose() }
    }

    @JavascriptInterface
    fun fabOffsetUpdate(offset: Float) {
        logBridgeCall("fabOffsetUpdate")
        // A null callback makes the call a no-op apart from the logging.
        mainHandler.post { onFabOffsetUpdate?.invoke(offset) }
    }

    @JavascriptInterface
    fun openChat() {
        logBridgeCall("openChat")
        mainHandler.post { onOpenChat?.invoke() }
    }

    @JavascriptInterface
    fun focusOnInput() {
        logBridgeCall("focusOnInput")
        mainHandler.post { onFocusOnInput?.invoke() }
    }

    @JavascriptInterface
    fun forwardMessageToChat(args: String) {
        logBridgeCall("forwardMessageToChat")

        // Extract and validate message string
        val message = parseMessage(args) ?: return

        mainHandler.post { onForwardMessageToChat?.invoke(message) }
    }

    @JavascriptInterface
    fun onSeedClick(args: String) {
        logBridgeCall("onSeedClick")

        // Parse and validate arguments
        val parsed = parseSeedArgs(args) ?: return
        val (position, seedText) = parsed

        mainHandler.post {
            onSeedClick?.invoke(position, seedText)
        }
    }

    // JSON argument parsing helpers

    /**
     * Parses forwardMessageToChat arguments.
     * @return Message string if valid, null if missing, blank or unparseable (logs a warning on parse failure)
     */
    fun parseMessage(args: String): String? {
        return try {
            val json = JSONObject(args)
            // isNull is true for both a missing key and a JSON null, so neither reaches getString.
            if (json.isNull("message")) return null
            val message = json.getString("message")
            if (message.isBlank()) return null
            message
        } catch (e: JSONException) {
            RealtorLog.w("RealAnswersNativeBridge",
                "forwardMessageToChat: failed to parse message from args (${args.length} chars)", e)
            null
        }
    }

    /**
     * Parses onSeedClick arguments.
     * @return Pair(position, seedText) if valid, null if invalid (logs warning)
     */
    fun parseSeedArgs(args: String): Pair<Int, String>? {
        return try {
            val json = JSONObject(args)
            val position = json.getInt("position")
            // There is no blank check here, unlike parseMessage, so an empty seedText is passed
            // through.
            val seedText = json.getString("seedText")
            Pair(position, seedText)
        } catch (e: JSONException) {
            // Only the exception message is logged, not the args.
            RealtorLog.w("RealAnswersNativeBridge", "Failed to parse seed args: ${e.message}")
            null
        }
    }

    // Overloads that accept an args string which is only logged by length.
    @JavascriptInterface
    fun openChat(args: String) {
        logBridgeCall("openChat")
        RealtorLog.d("RealAnswersNativeBridge", "openChat called with args (${args.length} chars)")
        mainHandler.post { onOpenChat?.invoke() }
    }

    @JavascriptInterface
    fun closeChat() {
        // Both closeChat forms deliver the same onClose as close().
        logBridgeCall("closeChat")
        mainHandler.post { onClose() }
    }

    @JavascriptInterface
    fun closeChat(args: String) {
        logBridgeCall("closeChat")
        RealtorLog.d("RealAnswersNativeBridge", "closeChat called with args (${args.length} chars)")
        mainHandler.post { onClose() }
    }

    @JavascriptInterface
    fun focusOnInput(args: String) {
        logBridgeCall("focusOnInput")
        RealtorLog.d("RealAnswersNativeBridge", "focusOnInput called with args (${args.length} chars)")
        mainHandler.post { onFocusOnInput?.invoke() }
    }
}
