/*
 * Builds the exposure-tracking use case from app config and the experimentation manager.
 */
package com.belvelix.hammerlytics.di

import com.belvelix.hammerlytics.AnalyticEventBuilder
import com.belvelix.hammerlytics.domain.TrackExpExposureUseCase
import com.belvelix.hammerlytics.domain.internal.TrackExpExposureUseCaseImpl
import com.belvelix.realtor.rdc_feature_flags.domain.ExperimentationManager
import com.belvelix.realtor_core.config.AppConfig

class AnalyticsProviderModule {

    fun provideTrackExpExposureUseCase(
        appConfig: AppConfig,
        experimentationManager: ExperimentationManager
    ): TrackExpExposureUseCase {
        // The lambda runs on each call, so every exposure event gets a new builder from
        // newBuilder.
        return TrackExpExposureUseCaseImpl(experimentationManager,appConfig) { AnalyticEventBuilder().newBuilder() }
    }

}
