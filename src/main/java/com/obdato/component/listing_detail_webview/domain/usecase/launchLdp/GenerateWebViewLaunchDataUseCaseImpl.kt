/*
 * Builds the data needed to open a listing detail page in a web view. It first asks the repository
 * for the listing detail model of the given property index. From the params' intent it then reads
 * the launch URL, the launch source and the search GUID. It rewrites the model's canonical web URL
 * to point at the injected web-view host. A missing model, or a null or empty canonical URL, each
 * publishes its own observability event, logs at debug level and returns null rather than partial
 * data.
 */
package com.obdato.component.listing_detail_webview.domain.usecase.launchLdp

import com.belvelix.ldplib.ListingDetailRepository
import com.belvelix.realtor.logger.RealtorLog
import com.belvelix.realtor_core.javalib.model.domain.property.PropertyIndex
import com.belvelix.realtor_core.network.tracking.enums.LdpLaunchSource
import com.obdato.component.listing_detail_webview.domain.di.listing.LdpWebViewHost
import com.obdato.component.listing_detail_webview.domain.model.WebViewLaunchData
import com.obdato.component.listing_detail_webview.domain.model.WebViewTypeParams
import com.obdato.component.listing_detail_webview.domain.model.tracking.TrackingAction
import com.obdato.component.listing_detail_webview.domain.model.tracking.TrackingEvent
import com.obdato.component.listing_detail_webview.domain.usecase.observability.PublishObservabilityEventUseCase
import javax.inject.Inject

class GenerateWebViewLaunchDataUseCaseImpl @Inject constructor(
    private val listingDetailRepository: ListingDetailRepository,
    private val extractLexParamsUseCase: ExtractLexParamsUseCase,
    private val getUriFromLDPIntentUseCase: GetUriFromLDPIntentUseCase,
    private val publishObservabilityEventUseCase: PublishObservabilityEventUseCase,
    @LdpWebViewHost private val ldpWebViewHost: String,
) : GenerateWebViewLaunchDataUseCase {
    companion object {
        private const val TAG = "GenerateWebViewLaunchDataUseCase"
    }

    override fun generate(
        params: WebViewTypeParams,
        propertyIndex: PropertyIndex,
    ): WebViewLaunchData? {
        val cachedResponse =
            listingDetailRepository.getListingDetailModel(propertyIndex)
        // Without the model there is no canonical URL to load, so the failure is reported as
        // missing listing data.
        if (cachedResponse == null) {
            publishObservabilityEventUseCase.publishEvent(
                TrackingEvent(
                    TrackingAction.ListingDetailDataMissing(propertyIndex.propertyId),
                ),
            )
            RealtorLog.d(
                TAG,
                "getCachedResponse returned null - propertyIndex: $propertyIndex",
            )
            return null
        } else {
            val url = getUriFromLDPIntentUseCase.getUri(params.intent)
            // A missing extras bundle, a missing key or a value of another type all fall back to
            // UNKNOWN.
            val ldpLaunchSource =
                params.intent.extras
                    ?.get("LDP_LAUNCH_SOURCE") as? LdpLaunchSource
                    ?: LdpLaunchSource.UNKNOWN
            val searchResultGuid = params.intent.getStringExtra("SEARCH_GUID")

            // An empty string counts as absent. Every occurrence of the hard-coded host is swapped
            // for the injected host, while the path and query stay unchanged.
            val canonicalWebUrl =
                (cachedResponse.canonicalWebUrl)
                    ?.takeIf { it.isNotEmpty() }
                    ?.replace("www.listing-site.example", ldpWebViewHost)
            if (canonicalWebUrl == null) {
                publishObservabilityEventUseCase.publishEvent(
                    TrackingEvent(
                        TrackingAction.HomeHrefMissing(propertyIndex.propertyId),
                    ),
                )
                RealtorLog.d(
                    TAG,
                    "canonicalWebUrl is null/empty - propertyIndex: $propertyIndex",
                )
                return null
            } else {
                // Extract LEX params from the url
                val lexParams = extractLexParamsUseCase.invoke(url)

                // The LEX params are null when the launch URL is null or carries neither a
                // non-empty lex_id nor a non-empty cid, and the launch data is still returned.
                return WebViewLaunchData(
                    url = canonicalWebUrl,
                    propertyIndex = propertyIndex,
                    lexParams = lexParams,
                    ldpLaunchSource = ldpLaunchSource,
                    searchGuid = searchResultGuid,
                )
            }
        }
    }
}
