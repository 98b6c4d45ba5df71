/*
 * Turns a raw string posted by a web view into a ListingDetailWebViewEvent. invoke deserializes
 * the string with the injected Gson into WebMessageData, then mapToWebViewEvent dispatches on its
 * type to analytics, native component, custom tab or external browser events. A null input, an
 * exception from parsing or mapping, and an unmatched type all become an
 * UnknownMessageReceivedEvent built by createUnknownMessageEvent.
 */
package com.obdato.component.listing_detail_webview.domain.usecase.event

import com.google.gson.Gson
import com.obdato.component.listing_detail_webview.domain.mapper.web.AnalyticsEventType
import com.obdato.component.listing_detail_webview.domain.mapper.web.NativeComponentEventType
import com.obdato.component.listing_detail_webview.domain.mapper.web.toAnalyticsEvent
import com.obdato.component.listing_detail_webview.domain.mapper.web.toNativeComponentEvent
import com.obdato.component.listing_detail_webview.domain.model.WebMessageData
import com.obdato.component.listing_detail_webview.domain.model.WebMessagePayload
import com.obdato.component.listing_detail_webview.presentation.model.events.ListingDetailWebViewEvent
import com.obdato.component.listing_detail_webview.presentation.model.events.OpenChromeCustomTabEvent
import com.obdato.component.listing_detail_webview.presentation.model.events.OpenExternalBrowserEvent
import com.obdato.component.listing_detail_webview.presentation.model.events.UnknownMessageReceivedEvent

internal class ParseMessageToWebViewEventUseCaseImpl(
    private val gson: Gson
) : ParseMessageToWebViewEventUseCase {

    override fun invoke(message: String?): ListingDetailWebViewEvent {
        // A null message is reported the same way as a failed parse, so Gson is never called with
        // null.
        if (message == null) {
            return createUnknownMessageEvent("parsing_error")
        }

        return runCatching {
            // If Gson yields null, for example on empty input, passing it to the non-null
            // parameter throws, and that is reported as parsing_error.
            val webMessageData = gson.fromJson(message, WebMessageData::class.java)
            mapToWebViewEvent(webMessageData)
        }.getOrElse {
            createUnknownMessageEvent("parsing_error")
        }
    }

    /**
     * Map WebMessageData to appropriate ListingDetailWebViewEvent.
     */
    private fun mapToWebViewEvent(webMessageData: WebMessageData): ListingDetailWebViewEvent {
        // Branches are tried in order, so a type accepted by AnalyticsEventType.isValid is never
        // offered to the later branches.
        return when {
            // Check if it's an analytics event type
            AnalyticsEventType.isValid(webMessageData.type) -> {
                webMessageData.type.let { typeString ->
                    val analyticsType = AnalyticsEventType.fromValue(typeString)
                    // If isValid accepts the type but fromValue returns null, the raw type is
                    // reported as unknown instead of failing.
                    analyticsType?.let { type ->
                        toAnalyticsEvent(type, webMessageData)
                    } ?: createUnknownMessageEvent(webMessageData.type)
                }
            }

            // Check if it's a native component event type
            NativeComponentEventType.isValid(webMessageData.type) -> {
                webMessageData.type.let { typeString ->
                    val nativeComponentType = NativeComponentEventType.fromValue(typeString)
                    nativeComponentType?.let { type ->
                        toNativeComponentEvent(type, webMessageData)
                    } ?: createUnknownMessageEvent(webMessageData.type)
                }
            }

            // Handle Chrome Custom Tab requests
            webMessageData.type == "openChromeCustomTab" -> {
                // The payload must be the ChromeCustomTab subtype with a non-null url. Any other
                // payload subtype, or a null url, yields invalid_chrome_tab_payload.
                val url = (webMessageData.payload as? WebMessagePayload.ChromeCustomTab)?.url
                if (url != null) {
                    OpenChromeCustomTabEvent(url)
                } else {
                    createUnknownMessageEvent("invalid_chrome_tab_payload")
                }
            }

            // Handle External Browser requests
            webMessageData.type == "openExternalBrowser" -> {
                // The same rule applies here with the ExternalBrowser subtype, which yields
                // invalid_external_browser_payload on mismatch.
                val url = (webMessageData.payload as? WebMessagePayload.ExternalBrowser)?.url
                if (url != null) {
                    OpenExternalBrowserEvent(url)
                } else {
                    createUnknownMessageEvent("invalid_external_browser_payload")
                }
            }

            // Fallback for unknown types
            else -> createUnknownMessageEvent(webMessageData.type)
        }
    }

    /**
     * Create UnknownMessageReceivedEvent for failed parsing or unmapped types.
     */
    private fun createUnknownMessageEvent(messageType: String?): UnknownMessageReceivedEvent {
        // A null type from the message is reported under the name unknownMessageReceived.
        return UnknownMessageReceivedEvent(
            messageType = messageType ?: "unknownMessageReceived"
        )
    }
}
