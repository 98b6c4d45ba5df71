package com.belvelix.legacyAnalytics.di

import com.belvelix.legacyAnalytics.domain.Auth0ExposureSessionRepository
import com.belvelix.legacyAnalytics.domain.internal.Auth0ExposureSessionRepositoryImpl
import com.belvelix.legacyAnalytics.domain.internal.auth.TrackAuth0ExposureEventUseCaseImpl
import com.belvelix.legacyAnalytics.domain.internal.auth.TrackAuthRewriteExposureUseCaseImpl
import com.belvelix.realtor.rdc_feature_flags.domain.usecase.auth.TrackAuth0ExposureEventUseCase
import com.belvelix.realtor.rdc_feature_flags.domain.usecase.auth.TrackAuthRewriteExposureUseCase
import dagger.Binds
import dagger.Module
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent

/**
 * Binds each auth exposure interface to its implementation in the singleton component.
 * These bindings have no scope annotation, and neither do the implementation classes, so each
 * injection gets its own instance.
 */
@Module
@InstallIn(SingletonComponent::class)
abstract class AnalyticsBindingModule {

    @Binds
    abstract fun bindTrackAuth0ExposureEventUseCase(
        impl: TrackAuth0ExposureEventUseCaseImpl,
    ): TrackAuth0ExposureEventUseCase

    @Binds
    abstract fun bindAuth0ExposureSessionRepository(
        impl: Auth0ExposureSessionRepositoryImpl,
    ): Auth0ExposureSessionRepository

    @Binds
    abstract fun bindTrackAuthRewriteExposureUseCase(
        impl: TrackAuthRewriteExposureUseCaseImpl
    ) : TrackAuthRewriteExposureUseCase
}
