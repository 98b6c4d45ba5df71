/*
 * Screens WebView events before they are handled. Events without a URL, and external-browser
 * events, pass through unchanged, and the URL of any other event goes to the URL security check. A
 * safe URL keeps the original event. An unsafe URL first publishes an UnsafeUrlBlocked tracking
 * event with the sanitized URL and reason, and then the event is replaced by a downgraded one.
 */
package com.obdato.component.listing_detail_webview.domain.usecase.security

import com.obdato.component.listing_detail_webview.domain.model.tracking.TrackingAction
import com.obdato.component.listing_detail_webview.domain.model.tracking.TrackingEvent
import com.obdato.component.listing_detail_webview.domain.usecase.observability.PublishObservabilityEventUseCase
import com.obdato.component.listing_detail_webview.presentation.model.events.ListingDetailWebViewEvent
import com.obdato.component.listing_detail_webview.presentation.model.events.OpenChromeCustomTabEvent
import com.obdato.component.listing_detail_webview.presentation.model.events.OpenExternalBrowserEvent
import com.obdato.component.listing_detail_webview.presentation.model.events.UnknownMessageReceivedEvent
import javax.inject.Inject

internal class ValidateAndTransformWebViewEventUseCaseImpl @Inject constructor(
    private val validateUrlSecurityUseCase: ValidateUrlSecurityUseCase,
    private val publishObservabilityEventUseCase: PublishObservabilityEventUseCase,
) : ValidateAndTransformWebViewEventUseCase {

    override fun transform(event: ListingDetailWebViewEvent): ListingDetailWebViewEvent {
        // A null url means there is nothing to validate, so the event is returned as it is.
        val url = event.url ?: return event

        // External browser events are passed through without validation.
        if (event is OpenExternalBrowserEvent) return event

        return when (val validationResult = validateUrlSecurityUseCase(url)) {
            is UrlValidationResult.Safe -> event
            is UrlValidationResult.Unsafe -> {
                // Publishing comes before the downgrade, so every blocked URL is reported once for
                // each transform call.
                publishUnsafeUrlBlocked(validationResult)
                downgradeToUnknownMessage(event, url)
            }
        }
    }

    /**
     * Only the sanitized URL goes into the tracking event, never the raw URL, together with the
     * reason string from the check.
     */
    private fun publishUnsafeUrlBlocked(result: UrlValidationResult.Unsafe) {
        publishObservabilityEventUseCase.publishEvent(
            TrackingEvent(
                action = TrackingAction.UnsafeUrlBlocked(
                    sanitizedUrl = result.sanitizedUrl,
                    reason = result.reason,
                ),
            ),
        )
    }

    /**
     * Downgrades events with unsafe URLs to signals without URL values.
     */
    private fun downgradeToUnknownMessage(
        original: ListingDetailWebViewEvent,
        originalUrl: String,
    ): ListingDetailWebViewEvent {
        // For example, an OpenChromeCustomTabEvent whose URL fails the check comes back as
        // OpenExternalBrowserEvent with that same URL. Any other event type comes back as
        // UnknownMessageReceivedEvent with type "unsafe_url".
        return when (original) {
            is OpenChromeCustomTabEvent -> OpenExternalBrowserEvent(url = originalUrl)
            // Clear URL so legacy handlers cannot bypass guardrails via this event.
            else -> UnknownMessageReceivedEvent(type = "unsafe_url")
        }
    }
}
