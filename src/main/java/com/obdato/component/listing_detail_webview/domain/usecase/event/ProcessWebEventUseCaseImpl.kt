/*
 * Turns one web event, given either as a URL or as a bridge message, into a ProcessWebEventResult.
 * Each path first parses its input, then runs the shared security validation and transformation,
 * then maps the result to a web view event. Any NotHandled outcome is reported as an
 * UnhandledWebEvent tracking event before the result is returned. The event is labelled with which
 * input was used and the raw value.
 */
package com.obdato.component.listing_detail_webview.domain.usecase.event

import com.obdato.component.listing_detail_webview.domain.model.ProcessWebEventResult
import com.obdato.component.listing_detail_webview.domain.model.WebMessageData
import com.obdato.component.listing_detail_webview.domain.model.tracking.TrackingAction
import com.obdato.component.listing_detail_webview.domain.model.tracking.TrackingEvent
import com.obdato.component.listing_detail_webview.domain.usecase.observability.PublishObservabilityEventUseCase
import com.obdato.component.listing_detail_webview.domain.usecase.security.ValidateAndTransformWebViewEventUseCase
import javax.inject.Inject

/**
 * Orchestrates the complete web event processing pipeline:
 * 1. Format validation and parsing (ParseUrlToWebViewEventUseCase or MapWebMessageToEventUseCase)
 * 2. Security validation and transformation (ValidateAndTransformWebViewEventUseCase)
 * 3. Domain event mapping (MapWebViewEventUseCase)
 */
class ProcessWebEventUseCaseImpl @Inject constructor(
    private val parseUrlToWebViewEventUseCase: ParseUrlToWebViewEventUseCase,
    private val mapWebMessageToEventUseCase: MapWebMessageToEventUseCase,
    private val validateAndTransformWebViewEventUseCase: ValidateAndTransformWebViewEventUseCase,
    private val mapWebViewEventUseCase: MapWebViewEventUseCase,
    private val publishObservabilityEventUseCase: PublishObservabilityEventUseCase,
) : ProcessWebEventUseCase {

    override suspend fun process(
        url: String?,
        data: WebMessageData?
    ): ProcessWebEventResult {
        // A non-blank url always wins, even when data is also present. A blank url such as "  "
        // with non-null data goes down the message path. With neither, nothing is parsed and the
        // result is NotHandled.
        val result = when {
            !url.isNullOrBlank() -> processUrl(url)
            data != null -> processWebMessage(data)
            else -> ProcessWebEventResult.NotHandled
        }

        // NotHandled can come from either pipeline or from empty input, so all three cases are
        // reported here.
        if (result == ProcessWebEventResult.NotHandled) {
            // Uses the same priority as the dispatch above, so the source label names the path
            // that actually produced NotHandled.
            val source = when {
                !url.isNullOrBlank() -> UNHANDLED_SOURCE_URL
                data != null -> UNHANDLED_SOURCE_BRIDGE
                else -> UNHANDLED_SOURCE_EMPTY
            }
            // Falls back to an empty string when there is neither a non-blank url nor data.
            val rawValue = url?.takeUnless { it.isBlank() } ?: data?.toString() ?: ""
            // Publishing finishes before the result is returned, so the caller resumes only after
            // the tracking call.
            publishObservabilityEventUseCase.publishEvent(
                TrackingEvent(
                    TrackingAction.UnhandledWebEvent(
                        source = source,
                        rawInput = rawValue
                    )
                )
            )
        }

        return result
    }

    /**
     * Only the first step differs from processWebMessage. The validate-and-transform and mapping
     * steps run in the same order for both inputs.
     */
    private suspend fun processUrl(url: String): ProcessWebEventResult =
        parseUrlToWebViewEventUseCase(url)
            .let { validateAndTransformWebViewEventUseCase.transform(it) }
            .let { mapWebViewEventUseCase.mapToWebViewEvent(it) }

    /**
     * The bridge-message counterpart of processUrl. It shares the same last two steps.
     */
    private suspend fun processWebMessage(data: WebMessageData): ProcessWebEventResult =
        mapWebMessageToEventUseCase.mapToEvent(data)
            .let { validateAndTransformWebViewEventUseCase.transform(it) }
            .let { mapWebViewEventUseCase.mapToWebViewEvent(it) }

    /**
     * These are the source labels sent with UnhandledWebEvent, one for each branch of the source
     * selection in process.
     */
    private companion object {
        private const val UNHANDLED_SOURCE_URL = "url_navigation"
        private const val UNHANDLED_SOURCE_BRIDGE = "bridge_message"
        private const val UNHANDLED_SOURCE_EMPTY = "empty_input"
    }
}
