package com.belvelix.realtor.rdc_feature_flags.di

import com.belvelix.legacyAnalytics.domain.internal.auth.TrackAuthRewriteExposureUseCaseImpl
import com.belvelix.realtor.rdc_feature_flags.domain.internal.owners_and_sellers.GatedAvmExperimentUseCaseImpl
import com.belvelix.realtor.rdc_feature_flags.domain.usecase.SearchAlgoOptimizationUseCase
import com.belvelix.realtor.rdc_feature_flags.domain.usecase.auth.TrackAuthRewriteExposureUseCase
import com.belvelix.realtor.rdc_feature_flags.domain.usecase.owners_and_sellers.GatedAvmExperimentUseCase
import com.belvelix.realtor.search.usecase.SearchAlgoOptimizationUseCaseImpl
import dagger.Binds
import dagger.Module
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent

/**
 * Binds the rdc feature flags interfaces that the app injects to their implementations.
 */
@Module
@InstallIn(SingletonComponent::class)
internal interface RdcFeatureFlagsBindingModule {

    @Binds
    fun bindGatedAvmExperimentUseCase(impl: GatedAvmExperimentUseCaseImpl): GatedAvmExperimentUseCase

    @Binds
    fun bindSearchAlgoOptimizationUseCase(impl: SearchAlgoOptimizationUseCaseImpl): SearchAlgoOptimizationUseCase

    @Binds
    fun bindTrackAuthRewriteExposureUseCase(impl: TrackAuthRewriteExposureUseCaseImpl): TrackAuthRewriteExposureUseCase
}
