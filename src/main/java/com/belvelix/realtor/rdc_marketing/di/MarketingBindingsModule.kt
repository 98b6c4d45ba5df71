/*
 * Binds the Braze-backed implementations to the marketing interfaces and tags each with a
 * qualifier, so MarketingProvidersModule can ask for the Braze version of a service by annotation.
 * Consumers must use the same qualifier where they inject, since an unqualified request for these
 * interfaces matches none of these bindings. PushCapManager is the only binding here without a
 * qualifier.
 */
package com.belvelix.realtor.rdc_marketing.di

import com.belvelix.realtor.rdc_marketing.analytics.internal.BrazeAnalyticsService
import com.belvelix.realtor.rdc_marketing.contentCardProvider.ContentCardProvider
import com.belvelix.realtor.rdc_marketing.contentCardProvider.internal.BrazeContentCardProvider
import com.belvelix.realtor.rdc_marketing.domain.pushCapManager.PushCapManager
import com.belvelix.realtor.rdc_marketing.marketingAnalyticsService.MarketingAnalyticService
import com.belvelix.realtor.rdc_marketing.marketingCommsService.internal.PromotableService
import com.belvelix.realtor.rdc_marketing.marketingCommsService.service.MarketingCommsService
import com.belvelix.realtor.rdc_marketing.marketingServiceInitializer.MarketingServiceInitializer
import com.belvelix.realtor.rdc_marketing.marketingServiceInitializer.internal.BrazeServiceInitializerImpl
import com.belvelix.realtor.rdc_marketing.pushCapManager.internal.PushCapManagerImpl
import dagger.Binds
import dagger.Module
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent

@Module
@InstallIn(SingletonComponent::class)
abstract class MarketingBindingsModule {
    // Bind PromotableService to MarketingCommsService interface
    @Binds
    @BrazePromotable
    internal abstract fun bindPromotableService(
        promotableService: PromotableService
    ): MarketingCommsService

    // Bind BrazeAnalyticsService to MarketingAnalyticService interface
    @Binds
    @BrazeAnalytics
    internal abstract fun bindAnalyticsService(
        analyticService: BrazeAnalyticsService
    ): MarketingAnalyticService

    /**
     * Supplies the single entry of the initializer list built in MarketingProvidersModule.
     */
    @Binds
    @BrazeInitializer
    internal abstract fun bindInitializerService(
        initializerService: BrazeServiceInitializerImpl
    ): MarketingServiceInitializer

    @Binds
    @BrazeContentCards
    internal abstract fun bindContentCardProvider(
        contentCardProvider: BrazeContentCardProvider
    ): ContentCardProvider

    /**
     * Unqualified, so any plain PushCapManager injection receives PushCapManagerImpl.
     */
    @Binds
    internal abstract fun bindPushCapManager(
        pushCapManager: PushCapManagerImpl
    ): PushCapManager
}
