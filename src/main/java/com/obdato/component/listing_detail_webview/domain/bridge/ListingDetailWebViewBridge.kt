package com.obdato.component.listing_detail_webview.domain.bridge

import android.net.Uri
import android.webkit.WebView
import androidx.webkit.JavaScriptReplyProxy
import androidx.webkit.WebMessageCompat
import androidx.webkit.WebViewCompat
import com.obdato.component.listing_detail_webview.domain.model.tracking.TrackingAction
import com.obdato.component.listing_detail_webview.domain.model.tracking.TrackingEvent
import com.obdato.component.listing_detail_webview.domain.usecase.bridge.HandleBridgeMessageUseCase
import com.obdato.component.listing_detail_webview.domain.usecase.observability.PublishObservabilityEventUseCase
import javax.inject.Inject

/**
 * Bridge for message communication between the WebView content and the native application.
 *
 * This class implements the WebViewCompat.WebMessageListener interface,
 * and allows the WebView content to send messages to the native application.
 * It handles error reporting and message processing.
 */
class ListingDetailWebViewBridge @Inject constructor(
    private val handleBridgeMessageUseCase: HandleBridgeMessageUseCase,
    private val publishObservabilityEventUseCase: PublishObservabilityEventUseCase,
) : WebViewCompat.WebMessageListener {

    /**
     * Records a failed reply as an observability event instead of throwing.
     */
    private fun reportPortError(errorMessage: String) {
        val trackingAction = TrackingAction.PortReplyFailed(errorMessage)
        val trackingEvent = TrackingEvent(
            action = trackingAction
        )

        publishObservabilityEventUseCase.publishEvent(trackingEvent)
    }

    /**
     * Handles messages posted from the WebView's JavaScript code.
     *
     * This method processes incoming messages, routes them through the handleBridgeMessageUseCase,
     * and sends the response back to the WebView content through the message's first port.
     *
     * @param view The WebView that sent the message
     * @param message The message data from the WebView content
     * @param sourceOrigin The origin of the source that sent the message
     * @param isMainFrame Indicates whether the message came from the main frame or an iframe
     * @param replyProxy The proxy that allows sending a reply back to the WebView content
     */
    override fun onPostMessage(
        view: WebView,
        message: WebMessageCompat,
        sourceOrigin: Uri,
        isMainFrame: Boolean,
        replyProxy: JavaScriptReplyProxy
    ) {
        val jsonPayload = message.data

        // A null payload is dropped silently: no reply is posted and nothing is reported.
        if (jsonPayload == null) return

        // Called outside runCatching, so exceptions from the use case propagate to the caller.
        val processedMessage = handleBridgeMessageUseCase(jsonPayload)

        runCatching {
            // Only the first transferred port gets the reply; replyProxy is unused. A null or
            // empty ports list is reported, not thrown.
            message.ports
                ?.firstOrNull()
                ?.postMessage(WebMessageCompat(processedMessage))
                ?: reportPortError("WebMessage port unavailable")
        }.onFailure {
            // Exceptions from posting are reported with their message, or a fallback when it is
            // null.
            reportPortError(it.message ?: "Unknown error")
        }
    }

    private companion object
}
