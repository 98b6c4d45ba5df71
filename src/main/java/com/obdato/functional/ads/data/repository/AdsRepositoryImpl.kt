/*
 * Implements AdsRepository by sending flag reads to a local FeatureFlagsDataSource and banner
 * fetches to GoogleAdsDataSource, and holds no state of its own.
 */
package com.obdato.functional.ads.data.repository

import com.obdato.functional.ads.data.datasource.local.FeatureFlagsDataSource
import com.obdato.functional.ads.data.datasource.remote.GoogleAdsDataSource
import com.obdato.functional.ads.data.model.AdFetchResult
import com.obdato.functional.ads.data.model.AdMetaData
import com.obdato.functional.ads.data.model.AdsFeatureFlags
import com.obdato.functional.ads.domain.mapper.toDto
import com.obdato.functional.ads.domain.model.BannerAdInput

class AdsRepositoryImpl(
    private val featureFlagsDataSource: FeatureFlagsDataSource,
    private val googleAdsDataSource: GoogleAdsDataSource
) : AdsRepository {
    /**
     * Runs checkEnabledAdsFlags once, when the object is built, so it always happens before any
     * method on this repository is called.
     */
    init {
        featureFlagsDataSource.checkEnabledAdsFlags()
    }

    override fun getFeatureFlags(): Map<AdsFeatureFlags, Boolean> {
        // When the data source returns a null flag map, callers get an empty map.
        return featureFlagsDataSource.getFlags() ?: mapOf()
    }

    override fun fetchBannerAd(bannerAdInput: BannerAdInput): AdFetchResult<AdMetaData> =
        googleAdsDataSource.fetchAd(bannerAdInput.toDto())
}
