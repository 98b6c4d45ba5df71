package com.obdato.functional.ads.data.configurator

import android.content.Context
import com.belvelix.androidlib.util.xIsTablet
import com.belvelix.realtor_core.config.AppConfig
import com.obdato.functional.ads.data.model.GenericAdInputDTO
import java.util.Locale

class GenericAdsConfiguratorImpl(private val context: Context) : GenericAdsConfigurator {

    /**
     * Constructs the path portion of the ad URL, following this format:
     *
     * /%s/%s/APP2/%s/NA/%s_a_%s
     * network code => "8058"
     * AD POSITION
     * CONTAINER NAME => "APP2"
     * SECTION
     * AD SIZE (always NA) => "NA"
     * DEVICE TYPE: PH or TAB
     * APP CONFIG VALUE: App version number
     */
    private fun buildAdPath(adInput: GenericAdInputDTO): String {
        // Locale.US keeps the result the same whatever the device locale. Example: position TOP,
        // section LDP, phone, version 1.2.3 give /8058/TOP/APP2/LDP/NA/PH_a_1.2.3.
        return "/%s/%s/APP2/%s/NA/%s_a_%s".format(
            Locale.US,
            "8058",
            adInput.adPosition,
            adInput.section,
            getDeviceType(),
            getAppConfigValue()
        )
    }

    /**
     * Only the path is returned; nothing is added in front of it.
     */
    override fun buildAdUrl(adInput: GenericAdInputDTO): String {
        return buildAdPath(adInput)
    }

    fun getAppConfigValue() = AppConfig(context).versionName

    /**
     * Any device not reported as a tablet is treated as a phone.
     */
    fun getDeviceType(): String = if (context.xIsTablet()) "TAB" else "PH"

}
