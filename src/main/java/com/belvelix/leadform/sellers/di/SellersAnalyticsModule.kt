/*
 * Hilt module in the singleton component that wires the sellers analytics path. Callers injecting
 * SendSellersAnalyticsEventUseCase receive SendSellersAnalyticsEventUseCaseImpl, which forwards
 * events to the SellersAnalyticsTracker built in this module.
 */
package com.belvelix.leadform.sellers.di

import com.belvelix.leadform.sellers.domain.internal.SendSellersAnalyticsEventUseCaseImpl
import com.belvelix.leadform.sellers.domain.usecase.SendSellersAnalyticsEventUseCase
import com.belvelix.leadform.util.SellersAnalyticsTracker
import com.belvelix.leadform.util.SellersAnalyticsTrackerImpl
import com.belvelix.legacyAnalytics.AnalyticEventBuilder
import dagger.Binds
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent

@Module
@InstallIn(SingletonComponent::class)
internal abstract class SellersAnalyticsModule {

    @Binds
    internal abstract fun provideSendSellersAnalyticsEventUseCase(impl: SendSellersAnalyticsEventUseCaseImpl): SendSellersAnalyticsEventUseCase

    companion object {

        /**
         * This provider has no scope, so every injection builds a new tracker with a new
         * AnalyticEventBuilder.
         */
        @Provides
        fun provideSellersAnalyticsTracker(): SellersAnalyticsTracker =
            SellersAnalyticsTrackerImpl(AnalyticEventBuilder())
    }
}
