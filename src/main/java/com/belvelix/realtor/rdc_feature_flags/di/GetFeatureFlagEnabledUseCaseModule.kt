/*
 * Hilt module in the singleton component that hands out GetFeatureFlagEnabledUseCaseImpl wherever
 * GetFeatureFlagEnabledUseCase is injected.
 */
package com.belvelix.realtor.rdc_feature_flags.di

import com.belvelix.realtor.rdc_feature_flags.domain.internal.GetFeatureFlagEnabledUseCaseImpl
import com.belvelix.realtor.rdc_feature_flags.domain.usecase.GetFeatureFlagEnabledUseCase
import dagger.Binds
import dagger.Module
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent

@Module
@InstallIn(SingletonComponent::class)
abstract class GetFeatureFlagEnabledUseCaseModule {

    @Binds
    internal abstract fun bindGetFeatureFlagEnabledUseCaseProvider(
        implementation: GetFeatureFlagEnabledUseCaseImpl
    ): GetFeatureFlagEnabledUseCase
}
