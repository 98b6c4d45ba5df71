package com.obdato.functional.ads.domain

import com.obdato.functional.ads.domain.model.BannerAdInput
import com.obdato.functional.ads.domain.model.BannerAdState
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow

/**
 * Stand-in for the search results' ad manager (SrpAdsManagerImpl reads the older ad models and the
 * ad SDK's request classes, which the ad stand-in in stubs/ does not have): no ad is ever requested,
 * so the banner list stays empty and the results show no ad slots.
 */
class NoAdsSrpAdsManager @Inject constructor() : SrpAdsManager {
    private val mutableState = MutableStateFlow(BannerAdState())
    override val state: StateFlow<BannerAdState> = mutableState.asStateFlow()
    override val indexConstants: SrpAdsIndexConstants = SrpAdsIndexConstants()

    override fun markImpression(bannerAdInput: BannerAdInput) = Unit

    override fun preloadAds(bannerAdInput: BannerAdInput) = Unit

    override fun clearAds() {
        mutableState.value = BannerAdState()
    }
}
