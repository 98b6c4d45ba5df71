/*
 * Assembles the one app-wide MarketingService from the Braze-qualified services bound in
 * MarketingBindingsModule. Each kind of service reaches MarketingServiceImpl as a list with one
 * element. The constructor also receives the Braze rewrite feature flag use case, the user
 * observer and the IO dispatcher.
 */
package com.belvelix.realtor.rdc_marketing.di

import com.belvelix.realtor.rdc_feature_flags.domain.usecase.brazeRewriteFeatureFlags.IsBrazeRewriteFeatureEnabledUseCase
import com.belvelix.realtor.rdc_marketing.contentCardProvider.ContentCardProvider
import com.belvelix.realtor.rdc_marketing.domain.marketingService.MarketingService
import com.belvelix.realtor.rdc_marketing.domain.marketingService.internal.MarketingServiceImpl
import com.belvelix.realtor.rdc_marketing.domain.observer.MarketingUserProviderObserver
import com.belvelix.realtor.rdc_marketing.marketingAnalyticsService.MarketingAnalyticService
import com.belvelix.realtor.rdc_marketing.marketingCommsService.service.MarketingCommsService
import com.belvelix.realtor.rdc_marketing.marketingServiceInitializer.MarketingServiceInitializer
import com.belvelix.realtor_core.di.IoDispatcher
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import javax.inject.Singleton
import kotlinx.coroutines.CoroutineDispatcher

@Module
@InstallIn(SingletonComponent::class)
object MarketingProvidersModule {
    /**
     * Singleton scope means every consumer shares one MarketingServiceImpl and the same service
     * lists.
     */
    @Provides
    @Singleton
    internal fun provideMarketingService(
        @BrazePromotable brazeCommsService: MarketingCommsService,
        @BrazeAnalytics brazeAnalyticsService: MarketingAnalyticService,
        @BrazeInitializer brazeInitializerService: MarketingServiceInitializer,
        @BrazeContentCards brazeContentCardProvider: ContentCardProvider,
        isBrazeFeatureEnabled: IsBrazeRewriteFeatureEnabledUseCase,
        marketingUserProviderObserver: MarketingUserProviderObserver,
        @IoDispatcher ioDispatcher: CoroutineDispatcher
    ): MarketingService {
        // Each qualified parameter must have a matching binding, or the Hilt graph fails to
        // compile. The lists are built here once and handed to the constructor by name.
        return MarketingServiceImpl(
            initializerList = listOf(brazeInitializerService),
            analyticsList = listOf(
                brazeAnalyticsService,
            ),
            commsList = listOf(
                brazeCommsService,
            ),
            contentCardProviderList = listOf(
                brazeContentCardProvider,
            ),
            isBrazeFeatureEnabled = isBrazeFeatureEnabled,
            marketingUserProviderObserver = marketingUserProviderObserver,
            ioDispatcher = ioDispatcher
        )
    }
}
