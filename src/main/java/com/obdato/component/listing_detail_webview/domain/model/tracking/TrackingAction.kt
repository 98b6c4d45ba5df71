/*
 * Defines the fixed set of tracking events raised around the listing detail web view. Each case
 * carries only the values that describe it. Cases with no context, such as taps and impressions,
 * are `data object`s. Cases with context are `data class`es with their own fields.
 */
package com.obdato.component.listing_detail_webview.domain.model.tracking

import android.content.ComponentName
import com.belvelix.realtor_core.network.tracking.enums.Action
import com.obdato.component.listing_detail_webview.presentation.model.events.PostLeadSuccessEvent

/**
 * Because the interface is sealed, every implementation must live in this module and package. A
 * `when` over it can therefore be exhaustive without an `else`, and adding a case makes each such
 * `when` fail to compile until it handles the new case.
 */
sealed interface TrackingAction {
    /**
     * `errorCode` is nullable and independent of `success`; nothing here ties the two together.
     */
    data class BridgeAckSent(
        val eventName: String,
        val callbackId: String,
        val success: Boolean,
        val errorCode: String?,
    ) : TrackingAction

    data class BridgeMessageDropped(
        val message: String,
    ) : TrackingAction

    data class UnsafeUrlBlocked(
        val sanitizedUrl: String,
        val reason: String,
    ) : TrackingAction

    data class BridgeEventProcessed(
        val eventName: String,
        val processingTimeMs: Long,
        val resultType: String,
        val propertyId: String,
        val listingVertical: String,
    ) : TrackingAction

    data class BridgeEventFailed(
        val eventName: String,
        val errorType: String,
        val rawInput: String,
        val listingVertical: String,
    ) : TrackingAction

    data class BridgeUnavailable(
        val url: String,
        val propertyId: String,
    ) : TrackingAction

    /**
     * `PageFinished` and `LdpLoadPerformance` have identical fields, so only their type tells them
     * apart. With data class equality, two instances with the same values are equal within a type
     * but never across the two types.
     */
    data class PageFinished(
        val durationMs: Long,
        val url: String,
        val propertyId: String,
    ) : TrackingAction

    data class LdpLoadPerformance(
        val durationMs: Long,
        val url: String,
        val propertyId: String,
    ) : TrackingAction

    /**
     * Holding the `Throwable` itself means equality uses `Throwable.equals`, which is identity.
     * Two failures with the same message are not equal unless they share one exception instance.
     */
    data class SaveFailed(
        val propertyId: String,
        val throwable: Throwable,
    ) : TrackingAction

    data class HomeHrefMissing(
        val propertyId: String,
    ) : TrackingAction

    /**
     * As a data object this is a single instance, and its `toString` is just its name.
     */
    data object SavedSuccess : TrackingAction

    data class ListingDetailDataMissing(
        val propertyId: String,
    ) : TrackingAction

    data object LdpLoad : TrackingAction

    data object SaveTapped : TrackingAction

    data object UndoHideTapped : TrackingAction

    data object HideTapped : TrackingAction

    data object UnHideTapped : TrackingAction

    data object ShareTapped : TrackingAction

    data object BackTapped : TrackingAction

    /**
     * Only `url` is nullable here, so the property id is always present even when the URL is not.
     */
    data class CachePropertyFailed(
        val propertyId: String,
        val url: String?,
    ) : TrackingAction

    data class CachePropertyError(
        val propertyId: String,
        val exceptionMessage: String,
        val operation: String,
    ) : TrackingAction

    data class UrlParseFailed(
        val url: String,
        val exceptionMessage: String,
    ) : TrackingAction

    /**
     * Both fields are nullable, unlike most cases, which require a non-null `propertyId`.
     */
    data class ResolvedPropertyIndexNull(
        val propertyId: String?,
        val url: String?,
    ) : TrackingAction

    data object ShareImpression : TrackingAction

    data class DetailsFetchError(
        val exceptionMessage: String,
    ) : TrackingAction

    /**
     * `reloadAttempted` records whether a reload was tried, so blocked loads can be reported with
     * or without a retry.
     */
    data class KasadaBlocked(
        val url: String,
        val propertyId: String,
        val reloadAttempted: Boolean,
    ) : TrackingAction

    data class WebViewInputsCreationError(
        val reason: String,
    ) : TrackingAction

    data class CookieSetupFailure(
        val reason: String,
        val url: String,
    ) : TrackingAction

    /**
     * Wraps the presentation-layer event directly, so this domain model depends on the
     * presentation package.
     */
    data class LeadSubmitted(
        val event: PostLeadSuccessEvent,
    ) : TrackingAction

    data class AnalyticsSideEffectError(
        val eventType: String,
        val exceptionMessage: String,
    ) : TrackingAction

    data class RecentlyViewed(
        val action: Action,
    ) : TrackingAction

    data class PortReplyFailed(
        val errorMessage: String,
    ) : TrackingAction

    data class LinkTapped(
        val url: String,
    ) : TrackingAction

    /**
     * Stores an Android `ComponentName`, which ties this case to the Android framework.
     */
    data class ShareTargetSelect(
        val target: ComponentName,
    ) : TrackingAction

    data class UnhandledWebEvent(
        val source: String,
        val rawInput: String,
    ) : TrackingAction

    data class WebViewError(
        val errorCode: Int,
        val errorDescription: String,
        val url: String,
        val propertyId: String,
    ) : TrackingAction

    /**
     * The four `LoadTime` cases all carry `sessionId` and `listingVertical`, so events from one
     * load can be grouped. The success cases report `elapsedMs`, while the failure reports a
     * `reason` instead.
     */
    data class LoadTimeFlowFailed(
        val sessionId: String,
        val reason: String,
        val listingVertical: String,
    ) : TrackingAction

    data class LoadTimeContentLoaded(
        val elapsedMs: Long,
        val sessionId: String,
        val listingVertical: String,
    ) : TrackingAction

    data class LoadTimeHostViewAppeared(
        val elapsedMs: Long,
        val sessionId: String,
        val listingVertical: String,
    ) : TrackingAction

    data class LoadTimeGetHomeCompleted(
        val elapsedMs: Long,
        val sessionId: String,
        val listingVertical: String,
    ) : TrackingAction
}
