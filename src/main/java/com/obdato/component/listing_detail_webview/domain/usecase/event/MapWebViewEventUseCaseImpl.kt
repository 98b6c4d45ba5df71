/*
 * Translates each WebView event subtype into a ProcessWebEventResult. Browser and custom-tab
 * events pass their url through, and analytics events are wrapped for tracking. Native-component
 * events are delegated to MapNativeComponentEventUseCase, and unknown messages become NotHandled.
 */
package com.obdato.component.listing_detail_webview.domain.usecase.event

import com.obdato.component.listing_detail_webview.domain.model.ProcessWebEventResult
import com.obdato.component.listing_detail_webview.presentation.mapper.navigation.MapNativeComponentEventUseCase
import com.obdato.component.listing_detail_webview.presentation.model.events.AnalyticsEvent
import com.obdato.component.listing_detail_webview.presentation.model.events.ListingDetailWebViewEvent
import com.obdato.component.listing_detail_webview.presentation.model.events.NativeComponentEvent
import com.obdato.component.listing_detail_webview.presentation.model.events.OpenChromeCustomTabEvent
import com.obdato.component.listing_detail_webview.presentation.model.events.OpenExternalBrowserEvent
import com.obdato.component.listing_detail_webview.presentation.model.events.UnknownMessageReceivedEvent
import javax.inject.Inject

class MapWebViewEventUseCaseImpl @Inject constructor(
    private val mapNativeComponentEventUseCase: MapNativeComponentEventUseCase,
) : MapWebViewEventUseCase {
    /**
     * The when has no else branch, so it compiles only while these branches cover every event
     * subtype. Adding a subtype therefore needs a new branch here.
     */
    override suspend fun mapToWebViewEvent(event: ListingDetailWebViewEvent): ProcessWebEventResult =
        when (event) {
            // Browser navigation events
            is OpenExternalBrowserEvent -> {
                ProcessWebEventResult.OpenBrowser(url = event.url)
            }

            is OpenChromeCustomTabEvent -> {
                ProcessWebEventResult.OpenCustomTab(url = event.url)
            }

            // Analytics events
            is AnalyticsEvent -> {
                ProcessWebEventResult.TrackAnalytics(analyticsEvent = event)
            }

            // Native feature navigation events
            is NativeComponentEvent -> {
                // When the native mapper returns null for the event, no navigation happens and the
                // result is NotHandled.
                mapNativeComponentEventUseCase
                    .map(event)
                    ?.let { navEvent ->
                        ProcessWebEventResult.NavigateToNativeFeature(navigationEvent = navEvent)
                    } ?: ProcessWebEventResult.NotHandled
            }

            // Unknown events
            is UnknownMessageReceivedEvent -> {
                ProcessWebEventResult.NotHandled
            }
        }
}
