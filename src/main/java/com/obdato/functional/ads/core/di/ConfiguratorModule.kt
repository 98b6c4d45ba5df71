package com.obdato.functional.ads.core.di

import android.content.Context
import com.belvelix.realtor_core.config.AppConfig
import com.obdato.functional.ads.data.configurator.SrpAdsConfigurator
import com.obdato.functional.ads.data.configurator.SrpAdsConfiguratorImpl

/**
 * Dependency injection module for configurators.
 */
object ConfiguratorModule {

    /**
     * Builds a new configurator on every call, so callers that need one shared instance must keep
     * it.
     */
    fun createSrpAdsConfigurator(
        context: Context,
        appConfig: AppConfig
    ): SrpAdsConfigurator {
        return SrpAdsConfiguratorImpl(
            context = context,
            appConfig = appConfig,
            adServiceID = "YOUR_AD_MANAGER_NETWORK_ID"
        )
    }
}
