package com.belvelix.ldplib.ad

import android.content.Context
import com.belvelix.googleads.GoogleAds
import com.belvelix.ldplib.coreViewModel.LdpAdViewModel
import com.belvelix.realtor_core.javalib.model.domain.SearchFilterAdKeyValues
import com.belvelix.realtor_core.settings.ISettings
import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.admanager.AdManagerAdView

/**
 * The listing cards' and gallery's ad views, each a banner of its [GoogleAdType] slot that starts
 * loading at once, built by [GoogleAds].
 */
object LdpAdHelper {

    private val googleAds = GoogleAds()

    fun createAdView(
        context: Context,
        settings: ISettings?,
        adViewModel: LdpAdViewModel?,
        googleAdType: GoogleAdType,
        searchFilterAdKeyValues: SearchFilterAdKeyValues?,
        adsListener: AdListener? = null,
        adCategory: String? = null,
    ): AdManagerAdView = googleAds.createAdView(
        context, settings, adViewModel, true, false, adCategory, adsListener,
        searchFilterAdKeyValues, false, googleAdType
    )

    /** The text ad above the gallery's photos of [adCategory]. */
    fun createTextAdView(
        context: Context,
        settings: ISettings?,
        photoGalleryModel: LdpAdViewModel?,
        googleAdType: GoogleAdType,
        searchFilterAdKeyValues: SearchFilterAdKeyValues?,
        listener: AdListener?,
        adCategory: String?,
    ): AdManagerAdView = createAdView(
        context, settings, photoGalleryModel, googleAdType, searchFilterAdKeyValues, listener, adCategory
    )

    /** The ad among the gallery's photos of [adCategory]. */
    fun createGalleryAdView(
        context: Context,
        settings: ISettings?,
        ldpAdViewModel: LdpAdViewModel?,
        googleAdType: GoogleAdType,
        searchFilterAdKeyValues: SearchFilterAdKeyValues?,
        listener: AdListener?,
        adCategory: String?,
    ): AdManagerAdView = createAdView(
        context, settings, ldpAdViewModel, googleAdType, searchFilterAdKeyValues, listener, adCategory
    )

    /** Listener base of the listing pages' ad views; a failed load comes as a LoadAdError. */
    open class BaseAdsListener : GalleryInterstitialAd.AdsListener()
}
