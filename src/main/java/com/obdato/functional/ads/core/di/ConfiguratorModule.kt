/*
 * Gives Hilt's app-wide graph the SRP ads configurator. It is built from the application context,
 * the app config and a fixed ad service ID string.
 */
package com.obdato.functional.ads.core.di

import android.content.Context
import com.belvelix.realtor_core.config.AppConfig
import com.obdato.functional.ads.data.configurator.SrpAdsConfigurator
import com.obdato.functional.ads.data.configurator.SrpAdsConfiguratorImpl
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.android.qualifiers.ApplicationContext
import dagger.hilt.components.SingletonComponent

/**
 * Dependency injection module for configurators.
 */
@Module
@InstallIn(SingletonComponent::class)
object ConfiguratorModule {

    @Provides
    fun createSrpAdsConfigurator(
        @ApplicationContext context: Context,
        appConfig: AppConfig
    ): SrpAdsConfigurator {
        return SrpAdsConfiguratorImpl(
            context = context,
            appConfig = appConfig,
            adServiceID = "YOUR_AD_MANAGER_NETWORK_ID"
        )
    }
}
