/*
 * A Hilt module installed in the singleton component that wires up the analytics dependencies. It
 * binds the analytics event use case interface to its implementation and builds the analytics
 * tracker around a new event builder.
 */
package com.belvelix.leadform.sellers.veteransunited.di

import com.belvelix.legacyAnalytics.AnalyticEventBuilder
import com.belvelix.leadform.sellers.veteransunited.domain.internal.SendSellersVUAnalyticsEventUseCaseImpl
import com.belvelix.leadform.sellers.veteransunited.domain.usecase.SendSellersVUAnalyticsEventUseCase
import com.belvelix.leadform.sellers.veteransunited.utils.SellersVUAnalyticsTracker
import com.belvelix.leadform.sellers.veteransunited.utils.SellersVUAnalyticsTrackerImpl
import dagger.Binds
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent

@Module
@InstallIn(SingletonComponent::class)
abstract class SellersVUModule {
    @Binds
    internal abstract fun provideSendSellersVUAnalyticsEventUseCase(sendSellersVUAnalyticsEventUseCaseImpl: SendSellersVUAnalyticsEventUseCaseImpl): SendSellersVUAnalyticsEventUseCase

    companion object {
        /**
         * The provider has no scope annotation, so each injection point gets a new tracker with
         * its own event builder.
         */
        @Provides
        internal fun provideSellersVUAnalyticsTracker(): SellersVUAnalyticsTracker =
            SellersVUAnalyticsTrackerImpl(AnalyticEventBuilder())
    }
}
