/*
 * Builds the single AdsRepository from the feature-flag and Google ads data sources that
 * DataSourceModule provides. That repository in turn feeds the SRP ads manager in ManagerModule.
 */
package com.obdato.functional.ads.core.di

import com.obdato.functional.ads.data.datasource.local.FeatureFlagsDataSource
import com.obdato.functional.ads.data.datasource.remote.GoogleAdsDataSource
import com.obdato.functional.ads.data.repository.AdsRepository
import com.obdato.functional.ads.data.repository.AdsRepositoryImpl
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import javax.inject.Singleton

/**
 * Dependency injection module for repositories.
 */
@Module
@InstallIn(SingletonComponent::class)
object RepositoryModule {

    /**
     * Both data sources are singletons too, so this repository and every other consumer see the
     * same flag and ad source instances.
     */
    @Provides
    @Singleton
    fun createAdsRepository(
        featureFlagsDataSource: FeatureFlagsDataSource,
        googleAdsDataSource: GoogleAdsDataSource
    ): AdsRepository {
        return AdsRepositoryImpl(
            featureFlagsDataSource = featureFlagsDataSource,
            googleAdsDataSource = googleAdsDataSource
        )
    }
}
