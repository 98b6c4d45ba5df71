/*
 * Contract that turns a banner ad input into AdMetaData for that banner.
 */
package com.obdato.functional.ads.data.configurator

import com.obdato.functional.ads.data.model.AdMetaData
import com.obdato.functional.ads.data.model.BannerAdInputDTO

interface SrpAdsConfigurator {
    fun buildAdMetaData(bannerAdInput: BannerAdInputDTO): AdMetaData
}
