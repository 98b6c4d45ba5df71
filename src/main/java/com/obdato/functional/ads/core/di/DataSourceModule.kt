/*
 * Provides the two ads data sources as app-wide singletons. One wraps feature-flag lookups with
 * the default dispatcher, and the other wraps Google ads, driven by the SRP ads configurator.
 * RepositoryModule takes both to build AdsRepository.
 */
package com.obdato.functional.ads.core.di

import com.belvelix.realtor.rdc_feature_flags.domain.usecase.GetFeatureFlagEnabledUseCase
import com.belvelix.realtor_core.di.DefaultDispatcher
import com.obdato.functional.ads.data.configurator.SrpAdsConfigurator
import com.obdato.functional.ads.data.datasource.local.FeatureFlagsDataSource
import com.obdato.functional.ads.data.datasource.local.FeatureFlagsDataSourceImpl
import com.obdato.functional.ads.data.datasource.remote.GoogleAdsDataSource
import com.obdato.functional.ads.data.datasource.remote.GoogleAdsDataSourceImpl
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import javax.inject.Singleton
import kotlinx.coroutines.CoroutineDispatcher

/**
 * Dependency injection module for data sources.
 */
@Module
@InstallIn(SingletonComponent::class)
object DataSourceModule {

    @Provides
    @Singleton
    fun createFeatureFlagsDataSource(
        featureFlagEnabledUseCase: GetFeatureFlagEnabledUseCase,
        @DefaultDispatcher defaultDispatcher: CoroutineDispatcher
    ): FeatureFlagsDataSource {
        return FeatureFlagsDataSourceImpl(
            featureFlagEnabledUseCase = featureFlagEnabledUseCase,
            defaultDispatcher = defaultDispatcher
        )
    }

    @Provides
    @Singleton
    fun createGoogleAdsDataSource(
        srpAdsConfigurator: SrpAdsConfigurator
    ): GoogleAdsDataSource {
        return GoogleAdsDataSourceImpl(
            srpAdsConfigurator = srpAdsConfigurator
        )
    }
}
