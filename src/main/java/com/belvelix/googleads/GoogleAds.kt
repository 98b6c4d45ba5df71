/*
 * Each ad view gets its unit path, sizes and listener, and is loaded only when asked. getAdView
 * gates createAdView on the ads flag, and buildAdRequest turns the settings, listing and search
 * filters into the publisher id and custom targeting.
 */
package com.belvelix.googleads

import android.content.Context
import com.belvelix.ldplib.ad.GalleryInterstitialAd
import com.belvelix.ldplib.ad.GoogleAdType
import com.belvelix.ldplib.coreViewModel.LdpAdViewModel
import com.belvelix.realtor_core.javalib.model.domain.SearchFilterAdKeyValues
import com.belvelix.realtor_core.settings.EnvironmentStore
import com.belvelix.realtor_core.settings.ISettings
import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.AdSize
import com.google.android.gms.ads.admanager.AdManagerAdRequest
import com.google.android.gms.ads.admanager.AdManagerAdView
import javax.inject.Inject

/**
 * Builds the listing pages' ad views through the ads SDK: one slot of [GoogleAdType] under the ad
 * unit path of the slot, the ad category and the device type, targeted with the search's filter
 * values. Interstitial and Amazon bid requests are not made.
 */
class GoogleAds @Inject constructor() : IGoogleAds {

    override fun createAdView(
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
    ): AdManagerAdView {
        // The device type feeds both the unit path and the Tier1Card width.
        val deviceType = GalleryInterstitialAd.getDeviceType(context)
        val adView = AdManagerAdView(context)
        // For example, slot TopSection, a null category and device type PH give
        // "/<service>/TopSection/APP/LDP/NA/PH"; the slot segment is the GoogleAdType subclass's
        // simple name.
        adView.adUnitId = "/${EnvironmentStore.getEnvironmentSettingString(context, R.array.ad_service)}/${googleAdType.javaClass.simpleName}/APP/LDP/${adCategory ?: "NA"}/$deviceType"
        adView.setAdSizes(*adSizes(googleAdType, deviceType))
        // Set before loadAd so the listener receives this load's callbacks.
        adView.adListener = listener
        // When loadBannerAd is false, the view is returned without any request made.
        if (loadBannerAd) {
            adView.loadAd(buildAdRequest(settings, model, SearchFilterAdKeyValues))
        }
        return adView
    }

    /**
     * Ads that are off for the slot give no ad view.
     */
    override fun getAdView(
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
    ): AdManagerAdView? = if (adsEnabled) {
        // Banner loading is always requested here, and the venue flag is passed in the
        // loadInterstitialAd position.
        createAdView(
            context, settings, ldpAdViewModel, true, isVenueAdsEnabled, category, adsListener,
            searchFilterAdKeyValues, isAmazonAdsEnabled, adType
        )
    } else {
        null
    }

    /**
     * Tier1Card is 300x30 on device type "PH" and 380x30 on any other; TopSection and GalleryTopAd
     * take banner or fluid; every other slot takes medium rectangle or fluid.
     */
    private fun adSizes(googleAdType: GoogleAdType, deviceType: String): Array<AdSize> = when (googleAdType) {
        is GoogleAdType.Tier1Card -> arrayOf(if (deviceType == "PH") AdSize(300, 30) else AdSize(380, 30))
        is GoogleAdType.TopSection, is GoogleAdType.GalleryTopAd -> arrayOf(AdSize.BANNER, AdSize.FLUID)
        else -> arrayOf(AdSize.MEDIUM_RECTANGLE, AdSize.FLUID)
    }

    private fun buildAdRequest(
        settings: ISettings?,
        model: LdpAdViewModel?,
        keyValues: SearchFilterAdKeyValues?,
    ): AdManagerAdRequest {
        val builder = AdManagerAdRequest.Builder()
        // The advertising id, when present, becomes the publisher-provided id.
        settings?.googleAdvertisingId?.let { builder.setPublisherProvidedId(it) }
        (model?.listing?.property_id ?: model?.listingDetail?.propertyId)?.let { builder.addCustomTargeting("property_id", it) }
        // Without key values, no filter or location targets are added.
        keyValues?.run {
            // Filter values are sent in their string form, defaults included, while the location
            // keys below are added only when non-null.
            builder.addCustomTargeting("open_house", openHouseFilter.toString())
            builder.addCustomTargeting("min_price", minPrice.toString())
            builder.addCustomTargeting("max_price", maxPrice.toString())
            builder.addCustomTargeting("min_beds", minBed.toString())
            builder.addCustomTargeting("min_baths", minBath.toString())
            fipsCode?.let { builder.addCustomTargeting("fips", it) }
            zipCode?.let { builder.addCustomTargeting("zip", it) }
            city?.let { builder.addCustomTargeting("city", it) }
            state?.let { builder.addCustomTargeting("state", it) }
            county?.let { builder.addCustomTargeting("county", it) }
        }
        return builder.build()
    }
}
