/*
 * Classifies a bridge message by its event name into an analytics, native-component, custom-tab or
 * external-browser event, and falls back to UnknownMessageReceivedEvent. The branches are tested
 * in order, so a name known to both enum types maps as analytics. The two browser branches also
 * need the matching payload subtype and a non-null url.
 */
package com.obdato.component.listing_detail_webview.domain.usecase.event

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
import javax.inject.Inject

class MapWebMessageToEventUseCaseImpl @Inject constructor() : MapWebMessageToEventUseCase {
    /**
     * A null type becomes "unknownMessageReceived".
     */
    private fun unknownMessageEvent(type: String?) = UnknownMessageReceivedEvent(type = type ?: "unknownMessageReceived")

    override fun mapToEvent(data: WebMessageData): ListingDetailWebViewEvent =
        when {
            // A name passes isKnownValue, yet fromValue or the mapper can still return null. The
            // result is then an unknown event that carries the original name.
            AnalyticsEventType.isKnownValue(data.event) -> {
                AnalyticsEventType
                    .fromValue(data.event)
                    ?.toAnalyticsEvent(data)
                    ?: unknownMessageEvent(data.event)
            }

            NativeComponentEventType.isKnownValue(data.event) -> {
                NativeComponentEventType
                    .fromValue(data.event)
                    ?.toNativeComponentEvent(data)
                    ?: unknownMessageEvent(data.event)
            }

            // For example, "openChromeCustomTab" with an ExternalBrowser payload, or with a null
            // url, yields an unknown event of type "invalid_chrome_tab_payload".
            data.event == "openChromeCustomTab" -> {
                (data.payload as? WebMessagePayload.ChromeCustomTab)?.url?.let { url ->
                    OpenChromeCustomTabEvent(url = url)
                } ?: unknownMessageEvent("invalid_chrome_tab_payload")
            }

            data.event == "openExternalBrowser" -> {
                (data.payload as? WebMessagePayload.ExternalBrowser)?.url?.let { url ->
                    OpenExternalBrowserEvent(url = url)
                } ?: unknownMessageEvent("invalid_external_browser_payload")
            }

            else -> {
                // This also covers a null event name, which becomes "unknownMessageReceived".
                unknownMessageEvent(data.event)
            }
        }
}
