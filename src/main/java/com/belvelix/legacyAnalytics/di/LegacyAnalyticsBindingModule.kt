package com.belvelix.legacyAnalytics.di

import com.belvelix.legacyAnalytics.domain.TrackExpExposureUseCase
import com.belvelix.legacyAnalytics.domain.internal.TrackExpExposureUseCaseImpl
import dagger.Binds
import dagger.Module
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent

/**
 * Binds the legacyAnalytics interfaces that the app inject to their implementations.
 */
@Module
@InstallIn(SingletonComponent::class)
internal interface LegacyAnalyticsBindingModule {

    @Binds
    fun bindTrackExpExposureUseCase(impl: TrackExpExposureUseCaseImpl): TrackExpExposureUseCase
}
