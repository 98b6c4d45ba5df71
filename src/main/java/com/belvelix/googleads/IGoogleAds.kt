package com.belvelix.googleads

import android.content.Context
import com.belvelix.ldplib.ad.GoogleAdType
import com.belvelix.ldplib.coreViewModel.LdpAdViewModel
import com.belvelix.realtor_core.javalib.model.domain.SearchFilterAdKeyValues
import com.belvelix.realtor_core.settings.ISettings
import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.admanager.AdManagerAdView

/**
 * Builds the ad views of the listing pages: one ad slot of [GoogleAdType] for the listing in the
 * ad view model, targeted with the search's ad key values.
 */
interface IGoogleAds {

    /**
     * A new ad view for the slot; it reports its loading to [listener].
     */
    fun createAdView(
        context: Context,
        settings: ISettings?,
        model: LdpAdViewModel?,
        loadBannerAd: Boolean,
        loadInterstitialAd: Boolean,
        adCategory: String?,
        listener: AdListener?,
        SearchFilterAdKeyValues: SearchFilterAdKeyValues?,
        amazonAdsEnabled: Boolean,
        googleAdType: GoogleAdType,
    ): AdManagerAdView

    /**
     * The ad view for the slot, or null when ads are off for it.
     */
    fun getAdView(
        context: Context,
        settings: ISettings?,
        ldpAdViewModel: LdpAdViewModel?,
        adsEnabled: Boolean,
        isVenueAdsEnabled: Boolean,
        category: String?,
        adsListener: AdListener?,
        searchFilterAdKeyValues: SearchFilterAdKeyValues?,
        isAmazonAdsEnabled: Boolean,
        adType: GoogleAdType,
    ): AdManagerAdView?
}
