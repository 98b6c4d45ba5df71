/*
 * Supplies analytics objects to the singleton component: one shared AnalyticEventBuilder, an
 * experiment exposure tracker and a builder factory. The tracker is built by hand and given a
 * lambda that makes its own builder, so it does not use the shared singleton builder.
 */
package com.belvelix.legacyAnalytics.di

import com.belvelix.legacyAnalytics.AnalyticEventBuilder
import com.belvelix.legacyAnalytics.domain.TrackExpExposureUseCase
import com.belvelix.legacyAnalytics.domain.internal.TrackExpExposureUseCaseImpl
import com.belvelix.realtor.rdc_feature_flags.domain.ExperimentationManager
import com.belvelix.realtor_core.config.AppConfig
import com.obdato.rmnsharedmodule.analytics.AnalyticEventBuilderFactory
import com.obdato.rmnsharedmodule.analytics.DefaultAnalyticEventBuilderFactory
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import javax.inject.Singleton

@Module
@InstallIn(SingletonComponent::class)
class AnalyticsProviderModule {

    /**
     * One builder is kept for the app for callers that inject it directly.
     */
    @Singleton
    @Provides
    fun provideAnalyticEventBuilder(): AnalyticEventBuilder = AnalyticEventBuilder()

    /**
     * No scope annotation, so each injection builds a new TrackExpExposureUseCaseImpl.
     */
    @Provides
    fun provideTrackExpExposureUseCase(
        appConfig: AppConfig,
        experimentationManager: ExperimentationManager
    ): TrackExpExposureUseCase {
        return TrackExpExposureUseCaseImpl(
            experimentationManager = experimentationManager,
            appConfig = appConfig,
        ) {
            // Runs on every tracked event and creates a new AnalyticEventBuilder each time instead
            // of reusing the singleton above.
            AnalyticEventBuilder().newBuilder()
        }
    }

    /** A factory that makes a fresh builder on each call. */
    @Provides
    fun provideAnalyticEventBuilderFactory(): AnalyticEventBuilderFactory =
        DefaultAnalyticEventBuilderFactory()
}
