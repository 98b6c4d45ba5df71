/*
 * Wires the generic ads flow. A configurator built on the application context feeds a singleton
 * repository, and a fetch use case combines that repository with singleton view helpers. The
 * helpers take the application context, an extras bundle helper and a coroutine dispatcher. The
 * configurator and use case are unscoped, so Hilt builds new ones per request, while the
 * repository and helpers are shared.
 */
package com.obdato.functional.ads.core.di

import android.content.Context
import com.obdato.functional.ads.data.configurator.GenericAdsConfigurator
import com.obdato.functional.ads.data.configurator.GenericAdsConfiguratorImpl
import com.obdato.functional.ads.data.repository.GenericAdsRepository
import com.obdato.functional.ads.data.repository.GenericAdsRepositoryImpl
import com.obdato.functional.ads.domain.FetchGenericAdUseCase
import com.obdato.functional.ads.domain.FetchGenericAdUseCaseImpl
import com.obdato.functional.ads.domain.helpers.GenericAdViewHelpers
import com.obdato.functional.ads.domain.helpers.GenericExtrasBundleHelper
import com.belvelix.realtor_core.di.MainDispatcher
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.android.qualifiers.ApplicationContext
import dagger.hilt.components.SingletonComponent
import javax.inject.Singleton
import kotlinx.coroutines.CoroutineDispatcher

/**
 * Dependency injection module for the generic ads system.
 */
@Module
@InstallIn(SingletonComponent::class)
object GenericAdsModule {

    @Provides
    fun createGenericAdsConfigurator(@ApplicationContext context: Context): GenericAdsConfigurator {
        return GenericAdsConfiguratorImpl(context)
    }

    @Provides
    @Singleton
    fun createGenericAdsRepository(
        configurator: GenericAdsConfigurator
    ): GenericAdsRepository {
        return GenericAdsRepositoryImpl(configurator)
    }

    /**
     * Each injection gets a new FetchGenericAdUseCaseImpl, but all of them share the same
     * singleton repository and view helpers.
     */
    @Provides
    fun createFetchGenericAdUseCase(
        adsRepository: GenericAdsRepository,
        adViewHelpers: GenericAdViewHelpers
    ): FetchGenericAdUseCase {
        return FetchGenericAdUseCaseImpl(
            adsRepository = adsRepository,
            adViewHelpers = adViewHelpers
        )
    }

    @Provides
    @Singleton
    fun createGenericAdViewHelpers(
        @ApplicationContext context: Context,
        extrasBundleHelper: GenericExtrasBundleHelper,
        @MainDispatcher defaultDispatcher: CoroutineDispatcher
    ): GenericAdViewHelpers {
        return GenericAdViewHelpers(
            context = context,
            extrasBundleHelper = extrasBundleHelper,
            defaultDispatcher = defaultDispatcher
        )
    }
}
