/*
 * Turns a listing-detail launch request into web view launch data, sent through a flow that emits
 * one value. The property index comes from the intent extras, or, if that is missing, is parsed
 * from the intent's URI. The property is then cached in the detail repository, and launch data is
 * generated only after caching reports success. Each failure publishes a tracking event, logs an
 * error and emits null rather than throwing. Nothing runs until the returned flow is collected,
 * and each collection repeats the whole sequence.
 */
package com.obdato.component.listing_detail_webview.domain.usecase.launchLdp

import com.belvelix.realtor.logger.RealtorLog
import com.belvelix.realtor_core.javalib.model.domain.property.PropertyIndex
import com.obdato.component.listing_detail_webview.domain.model.WebViewLaunchData
import com.obdato.component.listing_detail_webview.domain.model.WebViewTypeParams
import com.obdato.component.listing_detail_webview.domain.model.observability.LdpLoadTimeMilestone
import com.obdato.component.listing_detail_webview.domain.model.tracking.TrackingAction
import com.obdato.component.listing_detail_webview.domain.model.tracking.TrackingEvent
import com.obdato.component.listing_detail_webview.domain.usecase.listingDetail.CachePropertyInDetailRepositoryUseCase
import com.obdato.component.listing_detail_webview.domain.usecase.observability.PublishObservabilityEventUseCase
import com.obdato.component.listing_detail_webview.domain.usecase.observability.RecordLdpLoadTimeMilestoneUseCase
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

/**
 * Implementation of GetFullHomeLdpDetailsUseCase
 * Handles the business logic for getting full home LDP details including
 * URL parsing, property caching, and WebView data preparation
 */
class GetFullHomeLdpDetailsUseCaseImpl @Inject constructor(
    private val extractPropertyIndexFromUrlUseCase: ExtractPropertyIndexFromUrlUseCase,
    private val cachePropertyInDetailRepositoryUseCase: CachePropertyInDetailRepositoryUseCase,
    private val generateWebViewLaunchDataUseCase: GenerateWebViewLaunchDataUseCase,
    private val getPropertyIndexFromLDPIntentUseCase: GetPropertyIndexFromLDPIntentUseCase,
    private val getUriFromLDPIntentUseCase: GetUriFromLDPIntentUseCase,
    private val publishObservabilityEventUseCase: PublishObservabilityEventUseCase,
    private val recordLdpLoadTimeMilestoneUseCase: RecordLdpLoadTimeMilestoneUseCase,
) : GetFullHomeLdpDetailsUseCase {

    override fun invoke(params: WebViewTypeParams): Flow<WebViewLaunchData?> {
        return flow {
            // Extract PropertyIndex and URI from intent extras
            val propertyIndexFromExtra = getPropertyIndexFromLDPIntentUseCase.getPropertyIndex(params.intent)
            // The URI is read even when the extras already hold an index, because the failure
            // events and logs below report it.
            val uriFromExtra = getUriFromLDPIntentUseCase.getUri(params.intent)

            // Resolve PropertyIndex: prefer from extras, fallback to URL extraction
            val resolvedPropertyIndex = propertyIndexFromExtra
                ?: uriFromExtra?.let { extractPropertyIndexFromUrlUseCase.invoke(it) }

            // For example, with no index extra and no URI, the safe call yields null, so this
            // branch runs and reports the url as null.
            if (resolvedPropertyIndex == null) {
                publishObservabilityEventUseCase.publishEvent(
                    TrackingEvent(
                        action = TrackingAction.ResolvedPropertyIndexNull(
                            propertyId = null,
                            url = uriFromExtra,
                        ),
                    ),
                )

                RealtorLog.e(
                    TAG,
                    "resolvedPropertyIndex is null - propertyIndex: $propertyIndexFromExtra, url: $uriFromExtra",
                )
                emit(null)
                // Returning here ends the builder right after the null emission, so caching and
                // generation never run without an index.
                return@flow
            }

            // Cache property in repository and handle result
            var isPropertyCached = false
            // Collecting runs the caching flow to completion and keeps only its last value. A null
            // or false value, or a flow that emits nothing, leaves isPropertyCached false.
            cachePropertyInDetailRepositoryUseCase.invoke(resolvedPropertyIndex)
                .collect { success -> isPropertyCached = success == true }

            if (isPropertyCached) {
                // recordMilestone can return null, and then no milestone event is published.
                recordLdpLoadTimeMilestoneUseCase.recordMilestone(LdpLoadTimeMilestone.GetHomeCompleted)
                    ?.let { event -> publishObservabilityEventUseCase.publishEvent(event) }
            }

            // On this path the index is known, so the failure event can carry its property id,
            // unlike the earlier null-index event.
            if (!isPropertyCached) {
                publishObservabilityEventUseCase.publishEvent(
                    TrackingEvent(
                        action = TrackingAction.CachePropertyFailed(
                            propertyId = resolvedPropertyIndex.getPropertyId(),
                            url = uriFromExtra,
                        ),
                    ),
                )
                RealtorLog.e(
                    TAG,
                    "cachePropertyInDetailRepository failed - propertyIndex: $resolvedPropertyIndex, url: $uriFromExtra",
                )
                emit(null)
                return@flow
            }

            // Generate WebView launch data with all required parameters
            val webViewLaunchData = generateWebViewLaunchDataUseCase.generate(params, resolvedPropertyIndex)
            // This point is reached only when an index was resolved and caching succeeded.
            emit(webViewLaunchData)
        }
    }

    companion object {
        private const val TAG = "GetFullHomeLdpDetailsUseCase"
    }
}
