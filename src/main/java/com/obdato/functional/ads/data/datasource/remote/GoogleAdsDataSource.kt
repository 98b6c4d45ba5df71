/*
 * Contract for getting banner ad metadata from a banner input, wrapped in AdFetchResult.
 */
package com.obdato.functional.ads.data.datasource.remote

import com.obdato.functional.ads.data.model.AdFetchResult
import com.obdato.functional.ads.data.model.AdMetaData
import com.obdato.functional.ads.data.model.BannerAdInputDTO

interface GoogleAdsDataSource {

    fun fetchAd(bannerAdInput: BannerAdInputDTO): AdFetchResult<AdMetaData>
}
