/*
 * Hilt module in the singleton component that supplies GetSearchFrontdoorFeatureFlagUseCaseImpl
 * wherever GetSearchFrontdoorFeatureFlagUseCase is injected.
 */
package com.belvelix.realtor.rdc_feature_flags.di

import com.belvelix.realtor.rdc_feature_flags.domain.internal.GetSearchFrontdoorFeatureFlagUseCaseImpl
import com.belvelix.realtor.rdc_feature_flags.domain.usecase.GetSearchFrontdoorFeatureFlagUseCase
import dagger.Binds
import dagger.Module
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent

@Module
@InstallIn(SingletonComponent::class)
abstract class SearchFeatureFlagProvider {
    /**
     * The implementation carries no scope annotation, so Hilt may build a fresh instance for each
     * injection site.
     */
    @Binds
    abstract fun bindSearchFeatureFlagProvider(
        impl: GetSearchFrontdoorFeatureFlagUseCaseImpl
    ): GetSearchFrontdoorFeatureFlagUseCase
}
