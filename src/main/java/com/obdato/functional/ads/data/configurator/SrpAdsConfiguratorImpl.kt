/*
 * Builds the ad path for search-list banners and wraps it in AdMetaData. buildAdMetaData calls
 * buildAdPath, which joins these segments in order: the injected adServiceID, a tile chosen from
 * adInstance, the fixed APP3 and SRPLIST segments, searchType, the PH or TAB device type from
 * Phone.isTablet, and the version name from appConfig.
 */
package com.obdato.functional.ads.data.configurator

import android.content.Context
import androidx.annotation.VisibleForTesting
import com.belvelix.androidlib.util.Phone
import com.belvelix.realtor_core.config.AppConfig
import com.obdato.functional.ads.data.model.AdMetaData
import com.obdato.functional.ads.data.model.BannerAdInputDTO
import java.util.Locale

class SrpAdsConfiguratorImpl(
    private val context: Context,
    private val appConfig: AppConfig,
    private val adServiceID: String
) : SrpAdsConfigurator {

    private fun getDeviceType(): String = if(Phone.isTablet(context)) "TAB" else "PH"

    override fun buildAdMetaData(bannerAdInput: BannerAdInputDTO) = AdMetaData(
        adPath = buildAdPath(bannerAdInput),
    )

    fun getAppConfigValue() = appConfig.versionName

    @VisibleForTesting
    fun buildAdPath(bannerAdInput: BannerAdInputDTO): String {
        val num = bannerAdInput.adInstance
        // adInstance 1 gives TILE1 and 2 gives TILE2, while 3 or more all share TILE3-n; null,
        // zero or a negative value leave the segment empty.
        val tile = when {
            num == null -> ""
            num >= 3 -> "TILE3-n"
            num >= 1 -> "TILE$num"
            else -> ""
        }

        // A null searchType is printed as the text null by %s.
        return "/%s/%s/%s/%s/%s/%s_a_%s".format(
            Locale.US,
            /** network code */
            adServiceID,
            /** ad position tile */
            tile,
            /** CONTAINER NAME */
            "APP3",
            /** section of ad */
            "SRPLIST",
            bannerAdInput.searchType,
            getDeviceType(),
            /** app config value: app version number */
            getAppConfigValue(),
        )
    }
}
