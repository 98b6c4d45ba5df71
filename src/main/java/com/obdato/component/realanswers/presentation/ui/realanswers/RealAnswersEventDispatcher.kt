/*
 * Turns page-context events and chat messages into JavaScript snippets and runs them in a WebView,
 * logging each evaluation result. dispatchInit and dispatchUpdate share one path: the payload is
 * serialized with Gson, wrapped by buildEnvelope in a versioned JSON envelope, embedded in a
 * guarded call on window.RdcChatKit, and then evaluated. dispatchSendMessage skips the envelope
 * and passes the message as a quoted string. The class holds no mutable state, and the injected
 * Gson is its only dependency.
 */
package com.obdato.component.realanswers.presentation.ui.realanswers

import android.webkit.WebView

import com.google.gson.Gson
import com.belvelix.foundation.analytics.DevAnalyticGroup
import com.belvelix.foundation.analytics.logException
import com.belvelix.realtor.logger.RealtorLog
import com.belvelix.realtor_core.network.tracking.enums.Action
import com.obdato.component.realanswers.domain.model.RealAnswersPageName
import com.obdato.component.realanswers.domain.model.RealAnswersPagePayload
import com.obdato.component.realanswers.domain.model.UnknownPayload

import java.time.Instant

import javax.inject.Inject
import javax.inject.Singleton
import org.json.JSONArray
import org.json.JSONObject
import org.json.JSONTokener

// ============================================
// Event dispatcher
// ============================================

/**
 * Dispatches events from the Android host to the RDC ChatKit JavaScript.
 *
 * **Thread Safety:** All methods MUST be called on the main thread because
 * WebView.evaluateJavascript() requires the main thread.
 *
 * The dispatcher itself does not perform synchronization.
 */
@Singleton
class RealAnswersEventDispatcher @Inject constructor(
    private val gson: Gson
) {

    /**
     * Dispatch INIT event to JavaScript.
     */
    fun dispatchInit(
        webView: WebView,
        pageName: RealAnswersPageName,
        payload: RealAnswersPagePayload
    ) = dispatch(webView, "dispatchInit", pageName, payload, ::generateInitJs)

    /**
     * Dispatch UPDATE event to JavaScript.
     */
    fun dispatchUpdate(
        webView: WebView,
        pageName: RealAnswersPageName,
        payload: RealAnswersPagePayload
    ) = dispatch(webView, "dispatchUpdate", pageName, payload, ::generateUpdateJs)

    /**
     * Dispatch sendMessage event to JavaScript.
     */
    fun dispatchSendMessage(webView: WebView, message: String) {
        RealtorLog.d(TAG, "dispatchSendMessage: messagePreview='${message.take(80)}'")
        val js = generateSendMessageJs(message)
        evaluate(webView, js, "dispatchSendMessage")
    }

    /**
     * This is the shared path for INIT and UPDATE. jsGenerator receives the page's webViewValue,
     * the serialized payload and a timestamp taken here, and returns the script to evaluate.
     */
    private fun dispatch(
        webView: WebView,
        label: String,
        pageName: RealAnswersPageName,
        payload: RealAnswersPagePayload,
        jsGenerator: (pageName: String, payloadJson: String, timestamp: Long) -> String
    ) {
        RealtorLog.d(TAG, "$label: pageName=${pageName.webViewValue}")
        // The timestamp is in epoch milliseconds, and buildEnvelope renders it as an ISO-8601 UTC
        // string; for example, 0 becomes 1970-01-01T00:00:00Z.
        val timestamp = System.currentTimeMillis()
        val js = jsGenerator(pageName.webViewValue, serializePayload(payload), timestamp)
        evaluate(webView, js, label)
    }

    /**
     * evaluateJavascript is asynchronous. Its callback receives the JSON-encoded value of the
     * script and only logs it.
     */
    private fun evaluate(webView: WebView, js: String, label: String) =
        webView.evaluateJavascript(js) { result -> logResult(label, result) }

    private fun logResult(method: String, result: String?) {
        when {
            // A Kotlin null, which is distinct from the string "null", is logged as a warning.
            result == null -> RealtorLog.w(TAG, "$method: JS evaluation returned null result")
            // The string "null" means the script's value was null or undefined. That is the usual
            // outcome when the called ChatKit function returns nothing or the console.warn branch
            // runs.
            result == "null" -> RealtorLog.d(TAG, "$method: JS evaluation completed")
            else -> RealtorLog.d(TAG, "$method: JS evaluation returned $result")
        }
    }

    /**
     * INIT requires isInitialized, not just the function's presence. A call made before ChatKit is
     * ready only warns in the browser console, and nothing here retries it.
     */
    internal fun generateInitJs(pageName: String, payloadJson: String, timestamp: Long): String {
        val envelopeJson = buildEnvelope(pageName, payloadJson, "INIT", timestamp)
        return """
            if (window.RdcChatKit && window.RdcChatKit.isInitialized) {
                window.RdcChatKit.initPageForChat($envelopeJson);
            } else {
                console.warn('[Android] RdcChatKit.initPageForChat invoked before chatKitReady');
            }
        """.trimIndent()
    }

    /**
     * Unlike INIT, UPDATE checks only that updatePageForChat exists.
     */
    internal fun generateUpdateJs(pageName: String, payloadJson: String, timestamp: Long): String {
        val envelopeJson = buildEnvelope(pageName, payloadJson, "UPDATE", timestamp)
        return """
            if (window.RdcChatKit && window.RdcChatKit.updatePageForChat) {
                window.RdcChatKit.updatePageForChat($envelopeJson);
            } else {
                console.warn('[Android] RdcChatKit.updatePageForChat not available');
            }
        """.trimIndent()
    }

    fun generateSendMessageJs(message: String): String {
        // quote yields one double-quoted string literal with quotes, backslashes and control
        // characters escaped; for example, say "hi" becomes "say \"hi\"".
        val messageJson = org.json.JSONObject.quote(message)
        return """
            if (window.RdcChatKit && window.RdcChatKit.sendMessage) {
                window.RdcChatKit.sendMessage($messageJson);
            } else {
                console.warn('[Android] RdcChatKit.sendMessage not available');
            }
        """.trimIndent()
    }

    private fun buildEnvelope(
        pageName: String,
        payloadJson: String,
        eventType: String,
        timestamp: Long
    ): String {
        // nextValue returns a JSONObject, a JSONArray, a primitive or JSONObject.NULL. A parse
        // error falls back to an empty object and is logged.
        val parsedPayload = runCatching { JSONTokener(payloadJson).nextValue() }
            .getOrElse { fallbackPayload(it) }

        // A payload that parses to a string, number, boolean or null is also replaced by an empty
        // object, so the envelope's payload is always an object or an array.
        val payload = when (parsedPayload) {
            is JSONObject -> parsedPayload
            is JSONArray -> parsedPayload
            else -> fallbackPayload(IllegalStateException("Envelope payload is not a JSON object or array"))
        }

        val envelope = JSONObject().apply {
            put("payload_version", 1)
            put("_type", "chatpayload")
            put("event_type", eventType)
            put("timestamp", Instant.ofEpochMilli(timestamp).toString())
            put("page_name", pageName)
            put("payload", payload)
        }.toString()

        // The envelope is quoted as a JS string and parsed in the page, so the script embeds a
        // string literal rather than object syntax; for example, {"a":1} becomes
        // JSON.parse("{\"a\":1}").
        return "JSON.parse(${JSONObject.quote(envelope)})"
    }

    /**
     * This handles both parse failures and non-container values. It reports under the REALANSWERS
     * dispatch-error action and returns a fresh empty object.
     */
    private fun fallbackPayload(cause: Throwable): JSONObject {
        RealtorLog.logException(
            IllegalStateException("Envelope payload is not valid JSON, falling back to empty object", cause),
            Action.REALANSWERS_BRIDGE_DISPATCH_ERROR,
            DevAnalyticGroup.REALANSWERS
        )
        return JSONObject()
    }

    /**
     * UnknownPayload becomes an empty object without Gson. Any other payload is serialized by Gson
     * and then reparsed in buildEnvelope.
     */
    private fun serializePayload(payload: RealAnswersPagePayload): String =
        if (payload == UnknownPayload) "{}" else gson.toJson(payload)

    companion object {
        private const val TAG = "RealAnswersEventDispatcher"
    }
}
