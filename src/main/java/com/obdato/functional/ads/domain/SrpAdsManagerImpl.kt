/*
 * Keeps the list of banner ads in one state flow and grows it one ad at a time. preloadAds seeds
 * the list, and markImpression loads the next banner once an unseen ad is reported as seen, so ads
 * chain forward as each one is seen. Each new banner is fetched through AdsRepository, mapped,
 * turned into a view by AdViewHelpers and given a UI slot computed from SrpAdsIndexConstants.
 * Impressions, loads and view failures are reported through SearchAnalytics.
 */
package com.obdato.functional.ads.domain

import com.google.android.gms.ads.AdSize
import com.belvelix.realtor_core.extensions.orZero
import com.belvelix.realtor_core.network.tracking.enums.Action
import com.obdato.functional.ads.data.repository.AdsRepository
import com.obdato.functional.ads.domain.helpers.AdViewHelpers
import com.obdato.functional.ads.domain.mapper.AdFetchResultMapper
import com.obdato.functional.ads.domain.model.AdDisplayResult
import com.obdato.functional.ads.domain.model.AdViewInput
import com.obdato.functional.ads.domain.model.BannerAdInput
import com.obdato.functional.ads.domain.model.BannerAdSize
import com.obdato.functional.ads.domain.model.BannerAdState
import com.obdato.functional.ads.domain.model.UiAdBanner
import com.obdato.functional.ads.domain.utils.extractTileId
import com.obdato.functional.ads.domain.utils.toAdInstances
import com.obdato.functional.ads.domain.utils.toAdMetaData
import com.obdato.functional.search_business.domain.events.handler.SearchAnalytics
import com.obdato.functional.search_business.domain.events.handler.SearchAnalyticsEvent
import com.obdato.functional.search_business.domain.model.analytics.AdEventParams
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update

class SrpAdsManagerImpl(
    private val adsRepository: AdsRepository,
    private val adFetchResultMapper: AdFetchResultMapper,
    private val adViewHelpers: AdViewHelpers,
    private val searchAnalytics: SearchAnalytics,
) : SrpAdsManager {

    /**
     * Uses fixed defaults: the first ad goes at UI index 2, later ads every 5 items, and one
     * instance on the first preload.
     */
    override val indexConstants: SrpAdsIndexConstants = SrpAdsIndexConstants()

    private val _state = MutableStateFlow(BannerAdState())
    override val state: StateFlow<BannerAdState> = _state.asStateFlow()

    override fun markImpression(bannerAdInput: BannerAdInput) {
        var markedSeen = false
        // Matches on the seen instance number, so an ad is tracked and flagged only once. An ad
        // that is already seen, or a number that is not in the list, leaves every ad unchanged and
        // loads no new banner.
        _state.update { current ->
            val updated = current.bannerAdList.mapTo(mutableListOf()) { ad ->
                if (ad.adInstance == bannerAdInput.seenAdInstance && !ad.seen) {
                    // The placement falls back to the instance number when the ad unit id is null
                    // or yields no tile id.
                    trackAdEvent(
                        Action.AD_IMPRESSION,
                        ad.adUnitId ?: "",
                        ad.adUnitId?.extractTileId() ?: ad.adInstance.toString()
                    )
                    markedSeen = true
                    ad.copy(seen = true)
                } else {
                    ad
                }
            }
            current.copy(bannerAdList = updated)
        }
        // The next banner is added only after the update has finished, because addBanner reads and
        // updates _state itself.
        if (markedSeen) {
            addBanner(bannerAdInput)
        }
    }

    override fun preloadAds(bannerAdInput: BannerAdInput) {
        if (bannerAdInput.totalResults > 0) {
            // With the default maxAdInstances of 1, both branches load one banner. A larger value
            // only affects the first preload, when the list is empty.
            var limitAdsToTwo = if (_state.value.bannerAdList.isEmpty())
                indexConstants.maxAdInstances
            else 1
            repeat(limitAdsToTwo) {
                addBanner(bannerAdInput)
            }
        }
    }

    override fun clearAds() {
        _state.update { current ->
            current.copy(bannerAdList = mutableListOf())
        }
    }

    private fun addBanner(bannerAdInput: BannerAdInput) {
        val previousIndex = _state.value.bannerAdList.lastOrNull()?.adInstance.orZero()
        val index = previousIndex + 1
        // Instances 1 and 2 use MEDIUM_RECTANGLE and later instances use BANNER. For example, when
        // the last banner is instance 2, the new index is 3, which gives BANNER.
        val adSize = if (index <= 2) {
            BannerAdSize.MEDIUM_RECTANGLE
        } else {
            BannerAdSize.BANNER
        }
        // If an entry already has the new instance number, its position in the toAdInstances list
        // is used to remove it from bannerAdList before the new banner is appended.
        val adInstances = _state.value.bannerAdList.toAdInstances()
        val instanceIndex = adInstances.indexOf(index)
        if (instanceIndex != -1) {
            _state.value.bannerAdList.removeAt(instanceIndex)
        }

        val adResult = loadAdResult(
            adSize = adSize.size,
            bannerAdInput = bannerAdInput.copy(adInstance = index, searchType = bannerAdInput.searchType)
        )
        val adComposableParams = adResult.adComposableParams
        // The sequence lists the slots 2, 7, 12 and so on up to totalResults, and the entry at
        // previousIndex (index minus one) is taken. For example, index 3 with 20 results takes 12
        // from [2, 7, 12, 17]. With 10 results the list is [2, 7], which has no entry at position
        // 2, so the slot is -1.
        val uiIndex = if (index == 1) {
            indexConstants.initialUiIndex
        } else {
            // Ads sit every uiAdStep items after initialUiIndex, within the result count
            val generatedValue = generateSequence(indexConstants.initialUiIndex) { it + indexConstants.uiAdStep }
                .takeWhile { it <= bannerAdInput.totalResults }
                .toList()
                .getOrNull(previousIndex)
            generatedValue ?: -1
        }
        val adUnitId = adResult.adUnitId
        val ad = UiAdBanner(
            adComposableParams = adComposableParams,
            uiIndex = uiIndex,
            adInstance = index,
            adUnitId = adUnitId,
        )

        // The list is copied before the new ad is added, so the flow receives a new list value.
        _state.update { current ->
            current.copy(bannerAdList = current.bannerAdList.toMutableList().apply {
                add(ad)
            })
        }
        // A loading event is sent only when an ad unit id was found.
        if (adUnitId != null) trackAdEvent(Action.AD_LOADING, adUnitId, adUnitId.extractTileId() ?: index.toString())
    }

    /**
     * Fetches and maps the ad, then builds its view with two flags that both start false. The
     * helper gets isAdLoaded directly. The failure flag is set only through the callback when
     * hasFailed is true, and that same callback also reports an AD_FAILING error.
     */
    fun loadAdResult(
        adSize: AdSize,
        bannerAdInput: BannerAdInput
    ): AdDisplayResult {
        val fetchAdResult = adsRepository.fetchBannerAd(bannerAdInput)
        val adFetchResult = adFetchResultMapper.mapFetchResult(fetchAdResult)
        val isAdLoaded = MutableStateFlow(false)
        val isAdLoadingFailed = MutableStateFlow(false)
        val adViewInput = AdViewInput(
            adSize = adSize,
            adMetaDataState = adFetchResult,
            bannerAdInput = bannerAdInput
        )
        val adView = MutableStateFlow(
            adViewHelpers.getAdView(
                adViewInput = adViewInput,
                onAdFailedCallback = { adFailedState ->
                    if (adFailedState.hasFailed) {
                        isAdLoadingFailed.update { true }
                        trackAdError(
                            adFailedState.adUnitId ?: "",
                            adFailedState.errorMessage,
                            adFailedState.adPlacement ?: ""
                        )
                    }
                },
                isAdLoaded = isAdLoaded
            )
        )
        // The returned ad unit id comes from the view input's metadata and is null when that
        // metadata is null.
        val adMetaData = adViewInput.toAdMetaData()

        return AdDisplayResult(
            adComposableParams = AdComposableParams(
                adInstance = bannerAdInput.adInstance,
                adView = adView.asStateFlow(),
                adLoadingFailed = isAdLoadingFailed.asStateFlow(),
                adLoaded = isAdLoaded.asStateFlow()
            ),
            adUnitId = adMetaData?.adUnitId
        )
    }

    /**
     * The caller has already replaced a null unit id or placement with an empty string; the error
     * message may still be null.
     */
    private fun trackAdError(adUnitId: String, errorMessage: String?, adPlacement: String) {
        searchAnalytics.dispatch(
            SearchAnalyticsEvent.AdErrorEvent(
                Action.AD_FAILING, AdEventParams(
                    adUnitId = adUnitId,
                    adPlacement = adPlacement,
                    adErrorDescription = errorMessage
                )
            )
        )
    }

    private fun trackAdEvent(action: Action, adUnitId: String, adPlacement: String) {
        searchAnalytics.dispatch(
            SearchAnalyticsEvent.AdEvent(
                action = action, AdEventParams(
                    adUnitId = adUnitId,
                    adPlacement = adPlacement
                )
            )
        )
    }
}
