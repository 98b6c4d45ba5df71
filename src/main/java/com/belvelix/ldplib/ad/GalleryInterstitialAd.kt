package com.belvelix.ldplib.ad

import android.content.Context
import com.belvelix.androidlib.util.Phone
import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.LoadAdError

/**
 * What the listing gallery's ads share: the device type that ad unit paths and slot sizes are
 * picked by, and the listener base of the gallery's ad views.
 */
object GalleryInterstitialAd {

    /** "TAB" on a tablet, "PH" on a phone. */
    @JvmStatic
    fun getDeviceType(context: Context): String = if (Phone.isTablet(context)) "TAB" else "PH"

    /**
     * Listener of a gallery ad view. A failed load reaches [onAdFailedToLoad] as a [LoadAdError]
     * (the served ads library reports only its error code).
     */
    open class AdsListener : AdListener() {

        final override fun onAdFailedToLoad(errorCode: Int) {
            onAdFailedToLoad(LoadAdError(errorCode, "Ad failed to load: error $errorCode"))
        }

        open fun onAdFailedToLoad(error: LoadAdError) {}
    }
}
