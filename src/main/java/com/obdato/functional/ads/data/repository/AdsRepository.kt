/*
 * Defines the data-layer contract for ads: fetching one banner ad for a given input, and reading
 * the ads feature flags as booleans.
 */
package com.obdato.functional.ads.data.repository

import com.obdato.functional.ads.data.model.AdFetchResult
import com.obdato.functional.ads.data.model.AdMetaData
import com.obdato.functional.ads.data.model.AdsFeatureFlags
import com.obdato.functional.ads.domain.model.BannerAdInput

interface AdsRepository {
    fun fetchBannerAd(bannerAdInput: BannerAdInput): AdFetchResult<AdMetaData>
    fun getFeatureFlags(): Map<AdsFeatureFlags,Boolean>
}
