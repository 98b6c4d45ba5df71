/*
 * Turns each listing-detail TrackingEvent into a custom analytics event and logs it to New Relic
 * through RDCTrackerManager. publishEvent looks up a handler in observabilityHandlers by the exact
 * runtime class of event.action. That handler calls a dispatch function, which casts the action to
 * its concrete subtype and passes it to a track function. The track function chooses the action
 * name, an attribute map and a DevAnalyticGroup, then trackEvent wraps them in a Custom event. The
 * handler map is built once per instance and nothing else is held between calls. Actions with no
 * entry are not logged, and publishEvent reports that by returning false.
 */
package com.obdato.component.listing_detail_webview.domain.usecase.observability

import com.belvelix.foundation.analytics.DevAnalyticGroup
import com.belvelix.foundation.analytics.RDCTrackerManager
import com.belvelix.foundation.analytics.TrackingDestination
import com.belvelix.realtor_core.extensions.charSequence.isNotNullOrEmpty
import com.belvelix.realtor_core.network.tracking.enums.Action
import com.obdato.component.listing_detail_webview.domain.model.observability.LdpObservabilityActions
import com.obdato.component.listing_detail_webview.domain.model.tracking.TrackingAction
import com.obdato.component.listing_detail_webview.domain.model.tracking.TrackingEvent
import com.obdato.component.listing_detail_webview.domain.usecase.save.SaveListingException
import com.obdato.component.listing_detail_webview.domain.usecase.save.UnsaveListingException
import com.obdato.component.listing_detail_webview.presentation.model.events.PostLeadSuccessEvent
import javax.inject.Inject
import kotlin.reflect.KClass

/**
 * The tracker manager is the only dependency, and every public call ends in its logEvent. Each
 * publishEvent call is handled on the caller's thread, and nothing is queued.
 */
class PublishObservabilityEventUseCaseImpl @Inject constructor(
    private val rdcTrackerManager: RDCTrackerManager,
) : PublishObservabilityEventUseCase {

    companion object

    /**
     * Keys are compared by KClass equality, so only the exact concrete class of an action matches;
     * a subtype of a listed class would find no entry. Each key must be paired with the dispatch
     * function for that same class, because the dispatch casts without looking at the key, and a
     * wrong pairing throws ClassCastException at publish time. The lambdas refer to methods
     * declared further down. That works because they run only when publishEvent invokes them, not
     * while the map is being built.
     */
    @Suppress("UNCHECKED_CAST")
    private val observabilityHandlers:
        Map<KClass<out TrackingAction>, (TrackingEvent) -> Unit> =
        mapOf(
            TrackingAction.WebViewError::class to { event: TrackingEvent -> dispatchWebViewError(event) },
            TrackingAction.BridgeUnavailable::class to { event: TrackingEvent -> dispatchBridgeUnavailable(event) },
            TrackingAction.WebViewInputsCreationError::class to { event: TrackingEvent -> dispatchWebViewInputsCreationError(event) },
            TrackingAction.KasadaBlocked::class to { event: TrackingEvent -> dispatchKasadaBlocked(event) },
            TrackingAction.UnsafeUrlBlocked::class to { event: TrackingEvent -> dispatchUnsafeUrlBlocked(event) },
            TrackingAction.PageFinished::class to { event: TrackingEvent -> dispatchPageFinished(event) },
            TrackingAction.SaveFailed::class to { event: TrackingEvent -> dispatchSaveFailed(event) },
            TrackingAction.UrlParseFailed::class to { event: TrackingEvent -> dispatchUrlParseFailed(event) },
            TrackingAction.UnhandledWebEvent::class to { event: TrackingEvent -> dispatchUnhandledWebEvent(event) },
            TrackingAction.CookieSetupFailure::class to { event: TrackingEvent -> dispatchCookieSetupFailure(event) },
            TrackingAction.BridgeMessageDropped::class to { event: TrackingEvent -> dispatchBridgeMessageDropped(event) },
            TrackingAction.ResolvedPropertyIndexNull::class to { event: TrackingEvent -> dispatchResolvedPropertyIndexNull(event) },
            TrackingAction.CachePropertyFailed::class to { event: TrackingEvent -> dispatchCachePropertyFailed(event) },
            TrackingAction.DetailsFetchError::class to { event: TrackingEvent -> dispatchDetailsFetchError(event) },
            TrackingAction.ListingDetailDataMissing::class to { event: TrackingEvent -> dispatchListingDetailDataMissing(event) },
            TrackingAction.HomeHrefMissing::class to { event: TrackingEvent -> dispatchHomeHrefMissing(event) },
            TrackingAction.CachePropertyError::class to { event: TrackingEvent -> dispatchCachePropertyError(event) },
            TrackingAction.AnalyticsSideEffectError::class to { event: TrackingEvent -> dispatchAnalyticsSideEffectError(event) },
            TrackingAction.BridgeEventProcessed::class to { event: TrackingEvent -> dispatchBridgeEventProcessed(event) },
            TrackingAction.BridgeEventFailed::class to { event: TrackingEvent -> dispatchBridgeEventFailed(event) },
            TrackingAction.BridgeAckSent::class to { event: TrackingEvent -> dispatchBridgeAckSent(event) },
            TrackingAction.LdpLoadPerformance::class to { event: TrackingEvent -> trackLdpLoadPerformanceDispatch(event) },
            TrackingAction.LoadTimeGetHomeCompleted::class to { event: TrackingEvent -> dispatchLoadTimeGetHomeCompleted(event) },
            TrackingAction.LoadTimeHostViewAppeared::class to { event: TrackingEvent -> dispatchLoadTimeHostViewAppeared(event) },
            TrackingAction.LoadTimeContentLoaded::class to { event: TrackingEvent -> dispatchLoadTimeContentLoaded(event) },
            TrackingAction.LoadTimeFlowFailed::class to { event: TrackingEvent -> dispatchLoadTimeFlowFailed(event) },
            TrackingAction.LeadSubmitted::class to { event: TrackingEvent -> dispatchLeadSubmitted(event) },
            TrackingAction.PortReplyFailed::class to { event: TrackingEvent -> dispatchPortReplyFailed(event) },
        )

    /**
     * T is reified, so this cast is checked at runtime and throws ClassCastException if action is
     * not a T. Callers rely on the handler map having already selected the matching class.
     */
    private inline fun <reified T : TrackingAction> TrackingEvent.untypedAction(): T {
        return action as T
    }

    /**
     * Each dispatch function does only two things: it narrows the generic event to its concrete
     * action and hands it to the matching track function. A new action type needs a dispatch
     * function, a track function and a map entry.
     */
    private fun dispatchWebViewError(event: TrackingEvent) {
        trackWebViewError(event.untypedAction<TrackingAction.WebViewError>())
    }

    private fun dispatchBridgeUnavailable(event: TrackingEvent) {
        trackBridgeUnavailable(event.untypedAction<TrackingAction.BridgeUnavailable>())
    }

    private fun dispatchWebViewInputsCreationError(event: TrackingEvent) {
        trackWebViewInputsCreationError(event.untypedAction<TrackingAction.WebViewInputsCreationError>())
    }

    private fun dispatchKasadaBlocked(event: TrackingEvent) {
        trackKasadaBlocked(event.untypedAction<TrackingAction.KasadaBlocked>())
    }

    private fun dispatchUnsafeUrlBlocked(event: TrackingEvent) {
        trackUnsafeUrlBlocked(event.untypedAction<TrackingAction.UnsafeUrlBlocked>())
    }

    private fun dispatchPageFinished(event: TrackingEvent) {
        trackPageFinished(event.untypedAction<TrackingAction.PageFinished>())
    }

    private fun dispatchSaveFailed(event: TrackingEvent) {
        trackSaveFailed(event.untypedAction<TrackingAction.SaveFailed>())
    }

    private fun dispatchUrlParseFailed(event: TrackingEvent) {
        trackUrlParseFailed(event.untypedAction<TrackingAction.UrlParseFailed>())
    }

    private fun dispatchUnhandledWebEvent(event: TrackingEvent) {
        trackUnhandledWebEvent(event.untypedAction<TrackingAction.UnhandledWebEvent>())
    }

    private fun dispatchCookieSetupFailure(event: TrackingEvent) {
        trackCookieSetupFailure(event.untypedAction<TrackingAction.CookieSetupFailure>())
    }

    private fun dispatchBridgeMessageDropped(event: TrackingEvent) {
        trackBridgeMessageDropped(event.untypedAction<TrackingAction.BridgeMessageDropped>())
    }

    private fun dispatchResolvedPropertyIndexNull(event: TrackingEvent) {
        trackResolvedPropertyIndexNull(event.untypedAction<TrackingAction.ResolvedPropertyIndexNull>())
    }

    private fun dispatchCachePropertyFailed(event: TrackingEvent) {
        trackCachePropertyFailed(event.untypedAction<TrackingAction.CachePropertyFailed>())
    }

    private fun dispatchDetailsFetchError(event: TrackingEvent) {
        trackDetailsFetchError(event.untypedAction<TrackingAction.DetailsFetchError>())
    }

    private fun dispatchListingDetailDataMissing(event: TrackingEvent) {
        trackListingDetailDataMissing(event.untypedAction<TrackingAction.ListingDetailDataMissing>())
    }

    private fun dispatchHomeHrefMissing(event: TrackingEvent) {
        trackHomeHrefMissing(event.untypedAction<TrackingAction.HomeHrefMissing>())
    }

    private fun dispatchCachePropertyError(event: TrackingEvent) {
        trackCachePropertyError(event.untypedAction<TrackingAction.CachePropertyError>())
    }

    private fun dispatchAnalyticsSideEffectError(event: TrackingEvent) {
        trackAnalyticsSideEffectError(event.untypedAction<TrackingAction.AnalyticsSideEffectError>())
    }

    private fun dispatchBridgeEventProcessed(event: TrackingEvent) {
        trackBridgeEventProcessed(event.untypedAction<TrackingAction.BridgeEventProcessed>())
    }

    private fun dispatchBridgeEventFailed(event: TrackingEvent) {
        trackBridgeEventFailed(event.untypedAction<TrackingAction.BridgeEventFailed>())
    }

    private fun dispatchBridgeAckSent(event: TrackingEvent) {
        trackBridgeAckSent(event.untypedAction<TrackingAction.BridgeAckSent>())
    }

    /**
     * The PortReplyFailed handler is declared apart from the other bridge handlers, but it is
     * wired in the same way through the map.
     */
    private fun dispatchPortReplyFailed(event: TrackingEvent) {
        trackPortReplyFailed(event.untypedAction<TrackingAction.PortReplyFailed>())
    }

    private fun dispatchLoadTimeGetHomeCompleted(event: TrackingEvent) {
        trackLoadTimeGetHomeCompleted(event.untypedAction<TrackingAction.LoadTimeGetHomeCompleted>())
    }

    private fun dispatchLoadTimeHostViewAppeared(event: TrackingEvent) {
        trackLoadTimeHostViewAppeared(event.untypedAction<TrackingAction.LoadTimeHostViewAppeared>())
    }

    private fun dispatchLoadTimeContentLoaded(event: TrackingEvent) {
        trackLoadTimeContentLoaded(event.untypedAction<TrackingAction.LoadTimeContentLoaded>())
    }

    private fun dispatchLoadTimeFlowFailed(event: TrackingEvent) {
        trackLoadTimeFlowFailed(event.untypedAction<TrackingAction.LoadTimeFlowFailed>())
    }

    /**
     * LeadSubmitted is the only action whose track function picks between two event names, based
     * on the data it carries.
     */
    private fun dispatchLeadSubmitted(event: TrackingEvent) {
        trackLeadSubmitted(event.untypedAction<TrackingAction.LeadSubmitted>())
    }

    /**
     * attrs is typed Map<String, Any>, so every value placed in it must be non-null. A property
     * that becomes nullable would need a fallback here, like the "UNKNOWN" defaults used further
     * down.
     */
    private fun trackAnalyticsSideEffectError(action: TrackingAction.AnalyticsSideEffectError) {
        trackEvent(
            name = LdpObservabilityActions.analyticsSideEffectErrorAction,
            attrs = mapOf(
                "event_type" to action.eventType,
                "exception_message" to action.exceptionMessage
            ),
            group = DevAnalyticGroup.LISTING_DETAIL_WEBVIEW
        )
    }

    /**
     * buildMap is used so that error_code is added only when the action carries one. For example,
     * success = true with errorCode = null gives three keys, while success = false with errorCode
     * = 500 gives four.
     */
    private fun trackBridgeAckSent(action: TrackingAction.BridgeAckSent) {
        val attrs = buildMap<String, Any> {
            put("event_name", action.eventName)
            put("callback_id", action.callbackId)
            put("ack_success", action.success)
            action.errorCode?.let { put("error_code", it) }
        }
        trackEvent(
            name = LdpObservabilityActions.bridgeAckSentAction,
            attrs = attrs,
            group = DevAnalyticGroup.MERIDIAN_BRIDGE
        )
    }

    /**
     * rawInput is cut to its first 200 characters, and shorter input is sent as is. Bridge events
     * go to the MERIDIAN_BRIDGE group rather than LISTING_DETAIL_WEBVIEW.
     */
    private fun trackBridgeEventFailed(action: TrackingAction.BridgeEventFailed) {
        trackEvent(
            name = LdpObservabilityActions.bridgeEventFailedAction,
            attrs = mapOf(
                "event_name" to action.eventName,
                "error_type" to action.errorType,
                "raw_input" to action.rawInput.take(200),
                "listingVertical" to action.listingVertical,
            ),
            group = DevAnalyticGroup.MERIDIAN_BRIDGE
        )
    }

    /**
     * processing_time_ms and property_id are sent as given, with no fallback. Like the failure
     * event, it is tagged with listingVertical.
     */
    private fun trackBridgeEventProcessed(action: TrackingAction.BridgeEventProcessed) {
        trackEvent(
            name = LdpObservabilityActions.bridgeEventProcessedAction,
            attrs = mapOf(
                "event_name" to action.eventName,
                "processing_time_ms" to action.processingTimeMs,
                "result_type" to action.resultType,
                "property_id" to action.propertyId,
                "listingVertical" to action.listingVertical,
            ),
            group = DevAnalyticGroup.MERIDIAN_BRIDGE
        )
    }

    /**
     * The dropped message is cut to 200 characters, the same limit used for bridge raw input.
     */
    private fun trackBridgeMessageDropped(action: TrackingAction.BridgeMessageDropped) {
        trackEvent(
            name = LdpObservabilityActions.bridgeMessageDroppedAction,
            attrs = mapOf("message" to action.message.take(200)),
            group = DevAnalyticGroup.LISTING_DETAIL_WEBVIEW
        )
    }

    /**
     * Both url and propertyId go in as given, so both must be non-null in the action.
     */
    private fun trackBridgeUnavailable(action: TrackingAction.BridgeUnavailable) {
        trackEvent(
            name = LdpObservabilityActions.bridgeUnavailableAction,
            attrs = mapOf(
                "url" to action.url,
                "property_id" to action.propertyId
            ),
            group = DevAnalyticGroup.LISTING_DETAIL_WEBVIEW
        )
    }

    /**
     * The match on operation is an exact, case-sensitive string comparison. Any value other than
     * "map" or "share", including "report" itself, is logged under the report action name. For
     * example, operation "favorite" is logged as a report error, but the operation attribute still
     * carries "favorite".
     */
    private fun trackCachePropertyError(action: TrackingAction.CachePropertyError) {
        val actionName = when (action.operation) {
            "report" -> LdpObservabilityActions.reportCachePropertyErrorAction
            "map" -> LdpObservabilityActions.mapCachePropertyErrorAction
            "share" -> LdpObservabilityActions.shareCachePropertyErrorAction
            else -> LdpObservabilityActions.reportCachePropertyErrorAction
        }
        trackEvent(
            name = actionName,
            attrs = mapOf(
                "property_id" to action.propertyId,
                "exception_message" to action.exceptionMessage,
                "operation" to action.operation
            ),
            group = DevAnalyticGroup.LISTING_DETAIL_WEBVIEW
        )
    }

    /**
     * A null url is replaced with the literal "UNKNOWN", so the map stays non-null and the missing
     * value can still be found in queries.
     */
    private fun trackCachePropertyFailed(action: TrackingAction.CachePropertyFailed) {
        trackEvent(
            name = LdpObservabilityActions.cachePropertyFailedAction,
            attrs = mapOf(
                "property_id" to action.propertyId,
                "url" to (action.url ?: "UNKNOWN")
            ),
            group = DevAnalyticGroup.LISTING_DETAIL_WEBVIEW
        )
    }

    /**
     * Reason and url are sent as given, under the webview group.
     */
    private fun trackCookieSetupFailure(action: TrackingAction.CookieSetupFailure) {
        trackEvent(
            name = LdpObservabilityActions.cookieSetupFailureAction,
            attrs = mapOf(
                "reason" to action.reason,
                "url" to action.url
            ),
            group = DevAnalyticGroup.LISTING_DETAIL_WEBVIEW
        )
    }

    /**
     * Only the exception message is sent, with no property id or url.
     */
    private fun trackDetailsFetchError(action: TrackingAction.DetailsFetchError) {
        trackEvent(
            name = LdpObservabilityActions.detailsFetchErrorAction,
            attrs = mapOf("exception_message" to action.exceptionMessage),
            group = DevAnalyticGroup.LISTING_DETAIL_WEBVIEW
        )
    }

    /**
     * Only the property id is attached, so the event is the signal that the link was missing.
     */
    private fun trackHomeHrefMissing(action: TrackingAction.HomeHrefMissing) {
        trackEvent(
            name = LdpObservabilityActions.homeHrefMissingAction,
            attrs = mapOf("property_id" to action.propertyId),
            group = DevAnalyticGroup.LISTING_DETAIL_WEBVIEW
        )
    }

    /**
     * reload_attempted records whether a reload was tried after the block, next to the url and
     * property that were affected.
     */
    private fun trackKasadaBlocked(action: TrackingAction.KasadaBlocked) {
        trackEvent(
            name = LdpObservabilityActions.kasadaBlockedAction,
            attrs = mapOf(
                "url" to action.url,
                "property_id" to action.propertyId,
                "reload_attempted" to action.reloadAttempted
            ),
            group = DevAnalyticGroup.LISTING_DETAIL_WEBVIEW
        )
    }

    /**
     * The event is logged under loadTimeContentLoadedAction in the webview group. That name
     * differs from milestoneContentLoadedAction, which trackLoadTimeContentLoaded uses in the
     * HOMES group, so the two events do not share a name.
     */
    private fun trackLdpLoadPerformance(action: TrackingAction.LdpLoadPerformance) {
        trackEvent(
            name = LdpObservabilityActions.loadTimeContentLoadedAction,
            attrs = mapOf(
                "duration_ms" to action.durationMs,
                "url" to action.url,
                "property_id" to action.propertyId
            ),
            group = DevAnalyticGroup.LISTING_DETAIL_WEBVIEW
        )
    }

    /**
     * Each nullable field of the lead event is replaced with an empty string, so the map always
     * holds exactly these four keys.
     */
    private fun trackLeadSubmitted(action: TrackingAction.LeadSubmitted) {
        val event: PostLeadSuccessEvent = action.event
        val attrs =
            mapOf(
                "property_id" to (event.propertyId ?: ""),
                "listing_id" to (event.listingId ?: ""),
                "property_status" to (event.propertyStatus ?: ""),
                "lead_placement" to (event.leadPlacement ?: ""),
            )

        // A leadGuid that is present and non-empty is the test for success. For example, leadGuid
        // "abc" gives the success event with five attributes, while null or "" gives the failure
        // event with the four shared ones.
        if (event.leadGuid.isNotNullOrEmpty()) {
            // The elvis only produces a non-null String for the map, since leadGuid has already
            // passed the check in this branch. The map plus operation returns a new map and leaves
            // attrs unchanged.
            trackEvent(
                name = LdpObservabilityActions.leadSubmissionSuccessAction,
                attrs = attrs + mapOf("lead_guid" to (event.leadGuid ?: "")),
                group = DevAnalyticGroup.MERIDIAN_BRIDGE
            )
        } else {
            trackEvent(
                name = LdpObservabilityActions.leadSubmissionFailureAction,
                attrs = attrs,
                group = DevAnalyticGroup.MERIDIAN_BRIDGE
            )
        }
    }

    /**
     * Only the property id is attached, in the same way as the missing-link event.
     */
    private fun trackListingDetailDataMissing(action: TrackingAction.ListingDetailDataMissing) {
        trackEvent(
            name = LdpObservabilityActions.listingDetailDataMissingAction,
            attrs = mapOf("property_id" to action.propertyId),
            group = DevAnalyticGroup.LISTING_DETAIL_WEBVIEW
        )
    }

    /**
     * The four load-time milestone functions all log to the HOMES group with session_id and
     * listingVertical. Events from one page load can therefore be grouped by session, with
     * elapsed_ms giving each milestone's offset.
     */
    private fun trackLoadTimeContentLoaded(action: TrackingAction.LoadTimeContentLoaded) {
        trackEvent(
            name = LdpObservabilityActions.milestoneContentLoadedAction,
            attrs = mapOf(
                "elapsed_ms" to action.elapsedMs,
                "session_id" to action.sessionId,
                "listingVertical" to action.listingVertical,
            ),
            group = DevAnalyticGroup.HOMES
        )
    }

    /**
     * A flow failure carries no elapsed time. Its reason is sent under the key failure_reason.
     */
    private fun trackLoadTimeFlowFailed(action: TrackingAction.LoadTimeFlowFailed) {
        trackEvent(
            name = LdpObservabilityActions.milestoneFlowFailedAction,
            attrs = mapOf(
                "session_id" to action.sessionId,
                "failure_reason" to action.reason,
                "listingVertical" to action.listingVertical,
            ),
            group = DevAnalyticGroup.HOMES
        )
    }

    /**
     * The get-home milestone uses the same three attributes as the other timed milestones.
     */
    private fun trackLoadTimeGetHomeCompleted(action: TrackingAction.LoadTimeGetHomeCompleted) {
        trackEvent(
            name = LdpObservabilityActions.milestoneGetHomeCompletedAction,
            attrs = mapOf(
                "elapsed_ms" to action.elapsedMs,
                "session_id" to action.sessionId,
                "listingVertical" to action.listingVertical,
            ),
            group = DevAnalyticGroup.HOMES
        )
    }

    /**
     * The host-view milestone is built in the same way, differing only in its action name.
     */
    private fun trackLoadTimeHostViewAppeared(action: TrackingAction.LoadTimeHostViewAppeared) {
        trackEvent(
            name = LdpObservabilityActions.milestoneHostViewAppearedAction,
            attrs = mapOf(
                "elapsed_ms" to action.elapsedMs,
                "session_id" to action.sessionId,
                "listingVertical" to action.listingVertical,
            ),
            group = DevAnalyticGroup.HOMES
        )
    }

    /**
     * It carries the same duration, url and property attributes as the load-performance event, but
     * under pageFinishedAction.
     */
    private fun trackPageFinished(action: TrackingAction.PageFinished) {
        trackEvent(
            name = LdpObservabilityActions.pageFinishedAction,
            attrs = mapOf(
                "duration_ms" to action.durationMs,
                "url" to action.url,
                "property_id" to action.propertyId
            ),
            group = DevAnalyticGroup.LISTING_DETAIL_WEBVIEW
        )
    }

    /**
     * errorMessage is sent under exception_message, the key the other error events use, so all of
     * them can be queried by one key.
     */
    private fun trackPortReplyFailed(action: TrackingAction.PortReplyFailed) {
        trackEvent(
            name = LdpObservabilityActions.portReplyFailedAction,
            attrs = mapOf("exception_message" to action.errorMessage),
            group = DevAnalyticGroup.MERIDIAN_BRIDGE
        )
    }

    /**
     * Both fields are nullable here, and each falls back to "UNKNOWN" on its own.
     */
    private fun trackResolvedPropertyIndexNull(action: TrackingAction.ResolvedPropertyIndexNull) {
        trackEvent(
            name = LdpObservabilityActions.resolvedPropertyIndexNullAction,
            attrs = mapOf(
                "property_id" to (action.propertyId ?: "UNKNOWN"),
                "url" to (action.url ?: "UNKNOWN")
            ),
            group = DevAnalyticGroup.LISTING_DETAIL_WEBVIEW
        )
    }

    /**
     * Only the two save exception types are opened up. Their cause's message becomes error_type,
     * and a missing cause or message gives "UNKNOWN".
     */
    private fun trackSaveFailed(action: TrackingAction.SaveFailed) {
        val throwable = action.throwable
        val exception = when (throwable) {
            is SaveListingException -> throwable.cause?.message ?: "UNKNOWN"
            is UnsaveListingException -> throwable.cause?.message ?: "UNKNOWN"
            else -> "UNKNOWN"
        }

        // The throwable's type alone decides the operation. For example, a SaveListingException
        // whose cause is an IOException with message "timeout" gives error_type "timeout" and
        // operation "save". Any other throwable gives "UNKNOWN" for both, even if it has a message
        // of its own.
        val id = when (throwable) {
            is SaveListingException -> "save"
            is UnsaveListingException -> "unsave"
            else -> "UNKNOWN"
        }

        trackEvent(
            name = LdpObservabilityActions.saveListingFailedAction,
            attrs = mapOf(
                "property_id" to action.propertyId,
                "error_type" to exception,
                "operation" to id
            ),
            group = DevAnalyticGroup.LISTING_DETAIL_WEBVIEW
        )
    }

    /**
     * rawInput is sent in full here, without the 200-character limit applied in the bridge
     * handlers.
     */
    private fun trackUnhandledWebEvent(action: TrackingAction.UnhandledWebEvent) {
        trackEvent(
            name = LdpObservabilityActions.unhandledWebEventAction,
            attrs = mapOf(
                "source" to action.source,
                "raw_input" to action.rawInput
            ),
            group = DevAnalyticGroup.LISTING_DETAIL_WEBVIEW
        )
    }

    /**
     * The url is logged from sanitizedUrl, under the plain key url.
     */
    private fun trackUnsafeUrlBlocked(action: TrackingAction.UnsafeUrlBlocked) {
        trackEvent(
            name = LdpObservabilityActions.unsafeUrlBlockedAction,
            attrs = mapOf(
                "url" to action.sanitizedUrl,
                "rejection_reason" to action.reason
            ),
            group = DevAnalyticGroup.LISTING_DETAIL_WEBVIEW
        )
    }

    /**
     * The unparsed url and the parser's exception message are sent together.
     */
    private fun trackUrlParseFailed(action: TrackingAction.UrlParseFailed) {
        trackEvent(
            name = LdpObservabilityActions.urlParseFailedAction,
            attrs = mapOf(
                "url" to action.url,
                "exception_message" to action.exceptionMessage
            ),
            group = DevAnalyticGroup.LISTING_DETAIL_WEBVIEW
        )
    }

    /**
     * The error code, description, url and property id are sent as given, with no fallback for
     * nulls.
     */
    private fun trackWebViewError(action: TrackingAction.WebViewError) {
        trackEvent(
            name = LdpObservabilityActions.receivedErrorAction,
            attrs = mapOf(
                "error_code" to action.errorCode,
                "error_description" to action.errorDescription,
                "url" to action.url,
                "property_id" to action.propertyId
            ),
            group = DevAnalyticGroup.LISTING_DETAIL_WEBVIEW
        )
    }

    /**
     * Only the reason is available, since no inputs could be built to describe.
     */
    private fun trackWebViewInputsCreationError(action: TrackingAction.WebViewInputsCreationError) {
        trackEvent(
            name = LdpObservabilityActions.webviewInputsCreationErrorAction,
            attrs = mapOf(
                "reason" to action.reason
            ),
            group = DevAnalyticGroup.LISTING_DETAIL_WEBVIEW
        )
    }

    /**
     * Every track function ends here, so this is the one place where the destination and event
     * type are fixed.
     */
    private fun trackEvent(
        name: Action,
        attrs: Map<String, Any>,
        group: DevAnalyticGroup
    ) {
        // The fully qualified name is needed because the imported TrackingEvent is the domain
        // model, while logEvent takes the foundation analytics type. Every event goes only to
        // NEW_RELIC.
        rdcTrackerManager.logEvent(
            com.belvelix.foundation.analytics.TrackingEvent.Custom(
                action = name,
                attributes = attrs,
                group = group
            ),
            TrackingDestination.NEW_RELIC
        )
    }

    /**
     * This dispatch function follows the same pattern as the others, though its name does not.
     */
    private fun trackLdpLoadPerformanceDispatch(event: TrackingEvent) {
        trackLdpLoadPerformance(event.untypedAction<TrackingAction.LdpLoadPerformance>())
    }

    /**
     * Returns true once a handler has run and false when no handler is registered for the action's
     * exact class. The handlers return Unit, so the elvis fires only when the lookup misses.
     * Exceptions thrown by a handler, such as a failed cast or an error from the tracker, are not
     * caught here and reach the caller.
     */
    override fun publishEvent(event: TrackingEvent): Boolean {
        observabilityHandlers[event.action::class]?.invoke(event) ?: return false
        return true
    }
}
