/*
 * Contract for a component that exposes banner ad state and index constants and can record
 * impressions, preload ads and clear ads.
 */
package com.obdato.functional.ads.domain

import com.obdato.functional.ads.domain.model.BannerAdInput
import com.obdato.functional.ads.domain.model.BannerAdState
import kotlinx.coroutines.flow.StateFlow

interface SrpAdsManager {
    val state: StateFlow<BannerAdState>
    val indexConstants: SrpAdsIndexConstants

    fun markImpression(bannerAdInput: BannerAdInput)
    fun preloadAds(bannerAdInput: BannerAdInput)
    fun clearAds()
}
