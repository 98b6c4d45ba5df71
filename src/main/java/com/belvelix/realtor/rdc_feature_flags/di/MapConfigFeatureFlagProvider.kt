/*
 * Hilt module that binds GetMapConfigFeatureFlagUseCase to GetMapConfigFeatureFlagUseCaseImpl in
 * the singleton component. The module class is public, but its binding method is internal.
 */
package com.belvelix.realtor.rdc_feature_flags.di

import com.belvelix.realtor.rdc_feature_flags.domain.internal.GetMapConfigFeatureFlagUseCaseImpl
import com.belvelix.realtor.rdc_feature_flags.domain.usecase.GetMapConfigFeatureFlagUseCase
import dagger.Binds
import dagger.Module
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent

@Module
@InstallIn(SingletonComponent::class)
abstract class MapConfigFeatureFlagProvider {

    @Binds
    internal abstract fun bindMapConfigFeatureFlagProvider(
        impl: GetMapConfigFeatureFlagUseCaseImpl
    ): GetMapConfigFeatureFlagUseCase
}
