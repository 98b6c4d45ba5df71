/*
 * Registers seven new-homes experiment use-case interfaces with the Hilt application-wide
 * component, each mapped to its implementation class through a @Binds method. Code that injects
 * one of the interfaces receives the paired implementation, and Dagger must be able to construct
 * that implementation type from the graph. No binding here carries a scope annotation, so whether
 * an instance is reused depends only on how each implementation class is declared.
 */
package com.belvelix.realtor.rdc_feature_flags.di

import com.belvelix.realtor.rdc_feature_flags.domain.internal.GetBuilderLogoExperimentEnabledUseCaseImpl
import com.belvelix.realtor.rdc_feature_flags.domain.internal.GetNewHomesStickyFooterExperimentEnabledUseCaseImpl
import com.belvelix.realtor.rdc_feature_flags.domain.usecase.GetNewHomesStickyFooterExperimentEnabledUseCase
import com.belvelix.realtor.rdc_feature_flags.domain.usecase.GetBuilderLogoExperimentEnabledUseCase
import com.belvelix.realtor.rdc_feature_flags.domain.usecase.newHomesFeatureFlags.GetCommunityHomesInLdpExperimentEnabledUseCase
import com.belvelix.realtor.rdc_feature_flags.domain.usecase.newHomesFeatureFlags.GetPopularFiltersExperimentDataUseCase
import com.belvelix.realtor.rdc_feature_flags.domain.usecase.newHomesFeatureFlags.GetPopularFiltersExperimentEnabledUseCase
import com.belvelix.realtor.rdc_feature_flags.domain.usecase.newHomesFeatureFlags.GetSelfGuidedToursExperimentEnabledUseCase
import com.belvelix.realtor.rdc_feature_flags.domain.usecase.newHomesFeatureFlags.GetTFNExperimentEnabledUseCase
import com.belvelix.realtor.rdc_feature_flags.domain.usecase.newHomesFeatureFlags.internal.GetCommunityHomesInLdpExperimentEnabledUseCaseImpl
import com.belvelix.realtor.rdc_feature_flags.domain.usecase.newHomesFeatureFlags.internal.GetPopularFiltersExperimentDataUseCaseImpl
import com.belvelix.realtor.rdc_feature_flags.domain.usecase.newHomesFeatureFlags.internal.GetPopularFiltersExperimentEnabledUseCaseImpl
import com.belvelix.realtor.rdc_feature_flags.domain.usecase.newHomesFeatureFlags.internal.GetSelfGuidedToursExperimentEnabledUseCaseImpl
import com.belvelix.realtor.rdc_feature_flags.domain.usecase.newHomesFeatureFlags.internal.GetTFNExperimentEnabledUseCaseImpl
import dagger.Binds
import dagger.Module
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent

/**
 * The suppression covers the function-naming inspection for every binding method in the class.
 */
@Suppress("FunctionName")
@Module
@InstallIn(SingletonComponent::class)
abstract class NewHomesBindingModule {

    @Binds
    internal abstract fun bindGetTFNExperimentEnabledUseCase(
        impl: GetTFNExperimentEnabledUseCaseImpl
    ) : GetTFNExperimentEnabledUseCase

    @Binds
    internal abstract fun bindGetCommunityHomesInLdpExperimentEnabledUseCase(
        impl: GetCommunityHomesInLdpExperimentEnabledUseCaseImpl
    ) : GetCommunityHomesInLdpExperimentEnabledUseCase

    /**
     * Unlike the other bindings here this method is public rather than internal, which changes
     * only who can see the function, not the binding Dagger generates.
     */
    @Binds
    abstract fun bindGetBuilderLogoExperimentEnabledUseCase(
        impl: GetBuilderLogoExperimentEnabledUseCaseImpl
    ) : GetBuilderLogoExperimentEnabledUseCase

    /**
     * The popular-filters experiment has two separate keys, this one for the enabled check and the
     * next for its data, so each can be injected on its own.
     */
    @Binds
    internal abstract fun bindGetNewHomesPopularFiltersExperimentEnabledUseCase(
        impl: GetPopularFiltersExperimentEnabledUseCaseImpl
    ) : GetPopularFiltersExperimentEnabledUseCase

    @Binds
    internal abstract fun bindGetPopularFiltersExpDataUseCase(
        impl: GetPopularFiltersExperimentDataUseCaseImpl
    ) : GetPopularFiltersExperimentDataUseCase

    @Binds
    internal abstract fun bindGetSelfGuidedToursExperimentEnabledUseCase(
        impl: GetSelfGuidedToursExperimentEnabledUseCaseImpl
    ) : GetSelfGuidedToursExperimentEnabledUseCase

    @Binds
    internal abstract fun bindGetNewHomesStickyFooterExperimentEnabledUseCase(
        impl: GetNewHomesStickyFooterExperimentEnabledUseCaseImpl
    ) : GetNewHomesStickyFooterExperimentEnabledUseCase
}
