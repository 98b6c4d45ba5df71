/*
 * Makes the app-wide singleton component hand out BrazeAnalyticsService wherever
 * MarketingAnalyticService is injected, so callers depend only on the interface.
 */
package com.belvelix.realtor.rdc_marketing.di

import com.belvelix.realtor.rdc_marketing.analytics.MarketingAnalyticService
import com.belvelix.realtor.rdc_marketing.analytics.internal.BrazeAnalyticsService
import dagger.Binds
import dagger.Module
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent

/**
 * Hilt module that binds the marketing analytics implementation to its API.
 */
@Module
@InstallIn(SingletonComponent::class)
internal abstract class AnalyticsModule {
    /**
     * No instance is built here; Hilt constructs BrazeAnalyticsService itself and returns it for
     * the interface.
     */
    @Binds
    internal abstract fun bindMarketingAnalyticService(impl: BrazeAnalyticsService): MarketingAnalyticService
}
