/*
 * Creates a text banner ad view for a listing page and starts loading it right away. createAdView
 * sets the ad unit path built by buildAdUnitPath, chooses a size from the device type and attaches
 * a listener. It then sends a request carrying an AdMob network extras bundle. The listener acts
 * only when the ad takes the user out of the app, and at that point it sends a click analytics
 * event.
 */
package com.belvelix.ldplib.ad

import android.content.Context
import android.os.Bundle
import com.google.ads.mediation.admob.AdMobAdapter
import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.AdSize
import com.google.android.gms.ads.doubleclick.PublisherAdRequest
import com.google.android.gms.ads.doubleclick.PublisherAdView
import com.belvelix.androidlib.util.RealtorLog
import com.belvelix.googleads.R
import com.belvelix.legacyAnalytics.AnalyticEventBuilder
import com.belvelix.realtor_core.network.tracking.enums.Action
import com.belvelix.realtor_core.settings.EnvironmentStore

class Tier1AdHelper {
  fun createAdView(context: Context, propType: String): PublisherAdView {
    val adView = PublisherAdView(context)
    adView.adUnitId = buildAdUnitPath(context, propType)
    // The device type "PH" gets a 300x30 size. Any other value gets 380x30.
    if (GalleryInterstitialAd.getDeviceType(context) == "PH") {
      adView.setAdSizes(AdSize(300, 30))
    } else {
      adView.setAdSizes(AdSize(380, 30))
    }
    adView.isLongClickable = false
    adView.adListener = AdsListener()
    // Every view created here gets the same resource id.
    adView.id = R.id.ad_view

    val bundle = Bundle()
    // The "pos" extra carries the same "TXTMORT1" segment that appears in the ad unit path.
    bundle.putString("pos", "TXTMORT1")
    adView.loadAd(
        PublisherAdRequest.Builder().addNetworkExtrasBundle(AdMobAdapter::class.java, bundle)
            .build())
    return adView
  }

  private fun buildAdUnitPath(context: Context, propType: String): String {
    // Example: with ad_service setting "svc", propType "condo" and device type "PH", the path is
    // "/svc/TXTMORT1/APP/LDP/condo/PH".
    val adUnit = (
        "/" + EnvironmentStore.getEnvironmentSettingString(context, R.array.ad_service) +
            "/TXTMORT1/APP/LDP/" + propType + "/" +
            GalleryInterstitialAd.getDeviceType(context))
    RealtorLog.d(Tier1AdHelper::class.java.simpleName, adUnit)
    return adUnit
  }

  private class AdsListener : AdListener() {

    override fun onAdLoaded() {}
    /**
     * The Google Ads SDK calls this when a click opens something outside the app, and that is
     * where TIER1_AD_CLICK is recorded. The load callbacks do nothing.
     */
    override fun onAdLeftApplication() {
      AnalyticEventBuilder().setAction(Action.TIER1_AD_CLICK).send()
    }

    override fun onAdFailedToLoad(i: Int) {}
  }
}
