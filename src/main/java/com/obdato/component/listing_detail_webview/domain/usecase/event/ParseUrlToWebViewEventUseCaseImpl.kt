/*
 * Decides where a URL opened from the WebView goes. The fixed domain, its subdomains and hosts in
 * WebViewAllowedDomains.movingDomains open in a Chrome Custom Tab, and all other hosts open in an
 * external browser. A parsing exception is logged and published as UrlParseFailed, and that URL
 * still goes to the external browser.
 */
package com.obdato.component.listing_detail_webview.domain.usecase.event

import android.net.Uri
import com.belvelix.realtor.logger.RealtorLog
import com.obdato.component.listing_detail_webview.domain.model.WebViewAllowedDomains
import com.obdato.component.listing_detail_webview.domain.model.tracking.TrackingAction
import com.obdato.component.listing_detail_webview.domain.model.tracking.TrackingEvent
import com.obdato.component.listing_detail_webview.domain.usecase.observability.PublishObservabilityEventUseCase
import com.obdato.component.listing_detail_webview.presentation.model.events.ListingDetailWebViewEvent
import com.obdato.component.listing_detail_webview.presentation.model.events.OpenChromeCustomTabEvent
import com.obdato.component.listing_detail_webview.presentation.model.events.OpenExternalBrowserEvent
import javax.inject.Inject

/**
 * Implementation for parsing URL to Event.
 * Classifies URLs into Chrome Custom Tab or External Browser based on domain.
 */
class ParseUrlToWebViewEventUseCaseImpl @Inject constructor(
    private val publishObservabilityEventUseCase: PublishObservabilityEventUseCase,
) : ParseUrlToWebViewEventUseCase {
    override fun invoke(url: String): ListingDetailWebViewEvent {
        return try {
            // Lowercasing makes the host checks case-insensitive. A URL without a host gives null,
            // which fails both domain checks.
            val host =
                Uri.parse(url).host
                    ?.lowercase()
            // Only the bare domain matches exactly. The leading dot in endsWith means only true
            // subdomains match, not hosts that merely end with the same letters.
            if (host == "listings.example" ||
                host?.endsWith(".listings.example") == true ||
                WebViewAllowedDomains.movingDomains.contains(host)
            ) {
                OpenChromeCustomTabEvent(url = url)
            } else {
                OpenExternalBrowserEvent(url = url)
            }
        } catch (e: Exception) {
            RealtorLog.w(
                "ParseUrlToWebViewEvent",
                "Failed to parse URL: $url",
                e,
            )
            publishObservabilityEventUseCase.publishEvent(
                TrackingEvent(
                    TrackingAction.UrlParseFailed(
                        url = url,
                        exceptionMessage = e.message.orEmpty(),
                    ),
                ),
            )
            // A URL that could not be parsed is still opened, in the external browser.
            OpenExternalBrowserEvent(url = url)
        }
    }
}
