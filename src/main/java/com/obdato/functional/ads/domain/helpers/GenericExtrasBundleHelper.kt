/*
 * Builds a small Google Ad Manager network-extras Bundle of generic targeting values (section, JY,
 * platform, device user id and app version) and attaches it to a request builder under the AdMob
 * adapter. Each applyToRequest call fills a new Bundle, so requests share no state, and platform
 * and appVersion are read again from the context each time.
 */
package com.obdato.functional.ads.domain.helpers

import android.content.Context
import android.os.Bundle
import com.google.ads.mediation.admob.AdMobAdapter
import com.google.android.gms.ads.admanager.AdManagerAdRequest
import com.belvelix.androidlib.util.xIsTablet
import com.belvelix.realtor_core.config.AppConfig
import com.belvelix.realtor_core.settings.ISettings
import com.obdato.functional.ads.domain.model.CommonTargetingFields
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject

class GenericExtrasBundleHelper @Inject constructor(
    @ApplicationContext private val context: Context,
    private val settings: ISettings,
) {

    /**
     * Adds [value] to the Bundle only if it is non-null and not the string "null".
     */
    private fun Bundle.putNonNullString(key: String, value: String?) {
        // The literal string "null" is skipped too, so a value made by interpolating a null never
        // becomes a targeting entry.
        if (value != null && value != "null") {
            putString(key, value)
        }
    }

    /**
     * Recomputed on every read: "APP_TAB" when the context reports a tablet, otherwise "APP_PH".
     */
    private val platform: String
        get() = if (context.xIsTablet()) "APP_TAB" else "APP_PH"

    val appVersion: String
        get() = AppConfig(context).versionName

    /**
     * Helper function to apply this extras bundle to an [AdManagerAdRequest.Builder]
     */
    fun applyToRequest(
        builder: AdManagerAdRequest.Builder,
    ): AdManagerAdRequest.Builder {
        val bundle = Bundle()
        val user = settings.deviceId

        bundle.apply {
            putNonNullString("SECT", "1")
            putNonNullString(
                CommonTargetingFields.JY.value,
                "JY_ID_PLACEHOLDER"
            )
            putNonNullString(CommonTargetingFields.PLATFORM.value, platform)
            putNonNullString(CommonTargetingFields.UID.value, user)
            // The version name gets an "android_" prefix, so a version name of 5.2 is sent as
            // "android_5.2".
            putNonNullString(CommonTargetingFields.APP_VERSION.value, "android_${appVersion}")
        }
        // Returns what addNetworkExtrasBundle returns, which callers use as the builder for
        // chaining before build().
        return builder.addNetworkExtrasBundle(AdMobAdapter::class.java, bundle)
    }
}
