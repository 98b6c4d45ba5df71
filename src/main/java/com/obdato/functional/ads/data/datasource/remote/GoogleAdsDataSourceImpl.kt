/*
 * Produces banner ad metadata by handing the input to SrpAdsConfigurator and returning
 * AdFetchResult.Success with the built AdMetaData.
 */
package com.obdato.functional.ads.data.datasource.remote

import com.obdato.functional.ads.data.configurator.SrpAdsConfigurator
import com.obdato.functional.ads.data.model.AdFetchResult
import com.obdato.functional.ads.data.model.AdMetaData
import com.obdato.functional.ads.data.model.BannerAdInputDTO

class GoogleAdsDataSourceImpl(
    private val srpAdsConfigurator: SrpAdsConfigurator,
) : GoogleAdsDataSource {

    /**
     * Any exception thrown by the configurator passes to the caller.
     */
    override fun fetchAd(bannerAdInput: BannerAdInputDTO): AdFetchResult<AdMetaData> {
        val adData = srpAdsConfigurator.buildAdMetaData(bannerAdInput)

        return AdFetchResult.Success(
            data = adData
        )
    }
}
