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
import kotlinx.coroutines.CoroutineDispatcher

/**
 * Dependency injection module for the generic ads system.
 */
object GenericAdsModule {

    /**
     * Builds a new configurator on each call. Its output feeds createGenericAdsRepository.
     */
    fun createGenericAdsConfigurator(context: Context): GenericAdsConfigurator {
        return GenericAdsConfiguratorImpl(context)
    }

    fun createGenericAdsRepository(
        configurator: GenericAdsConfigurator
    ): GenericAdsRepository {
        return GenericAdsRepositoryImpl(configurator)
    }

    /**
     * Needs a repository and view helpers, so build both first: configurator, then repository;
     * extras helper, then view helpers.
     */
    fun createFetchGenericAdUseCase(
        adsRepository: GenericAdsRepository,
        adViewHelpers: GenericAdViewHelpers
    ): FetchGenericAdUseCase {
        return FetchGenericAdUseCaseImpl(
            adsRepository = adsRepository,
            adViewHelpers = adViewHelpers
        )
    }

    /**
     * The extras bundle helper must already exist, since this module does not build one.
     */
    fun createGenericAdViewHelpers(
        context: Context,
        extrasBundleHelper: GenericExtrasBundleHelper,
        defaultDispatcher: CoroutineDispatcher
    ): GenericAdViewHelpers {
        return GenericAdViewHelpers(
            context = context,
            extrasBundleHelper = extrasBundleHelper,
            defaultDispatcher = defaultDispatcher
        )
    }
}
