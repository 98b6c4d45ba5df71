/*
 * Binds the SRP ads manager as a singleton, assembled from the ads repository, a fetch-result
 * mapper, ad view helpers and search analytics. It also exposes AdViewFactoryImpl as the
 * AdViewFactory interface. Whether factory users share one instance depends on how Hilt scopes
 * AdViewFactoryImpl.
 */
package com.obdato.functional.ads.core.di

import com.obdato.functional.ads.data.repository.AdsRepository
import com.obdato.functional.ads.domain.SrpAdsManager
import com.obdato.functional.ads.domain.SrpAdsManagerImpl
import com.obdato.functional.ads.domain.helpers.AdViewHelpers
import com.obdato.functional.ads.domain.mapper.AdFetchResultMapper
import com.obdato.functional.ads.domain.ui.factory.AdViewFactory
import com.obdato.functional.ads.domain.ui.factory.AdViewFactoryImpl
import com.obdato.functional.search_business.domain.events.handler.SearchAnalytics
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import javax.inject.Singleton

/**
 * Dependency injection module for managers.
 */
@Module
@InstallIn(SingletonComponent::class)
object ManagerModule {

    /**
     * As a singleton, the one manager keeps the same repository, mapper, helpers and analytics for
     * the app's lifetime. AdsRepository comes from RepositoryModule.
     */
    @Provides
    @Singleton
    fun createSrpAdsManager(
        adsRepository: AdsRepository,
        adFetchResultMapper: AdFetchResultMapper,
        adViewHelpers: AdViewHelpers,
        searchAnalytics: SearchAnalytics
    ): SrpAdsManager {
        return SrpAdsManagerImpl(
            adsRepository = adsRepository,
            adFetchResultMapper = adFetchResultMapper,
            adViewHelpers = adViewHelpers,
            searchAnalytics = searchAnalytics
        )
    }

    /** The ad views of the search results' banners are built on the application's context. */
    @Provides
    fun createAdViewFactory(impl: AdViewFactoryImpl): AdViewFactory = impl
}
