/*
 * Hilt module that binds GetHapticsFeatureFlagUseCase to its owners-and-sellers implementation in
 * the singleton component. Any class that injects the interface receives
 * GetHapticsFeatureFlagUseCaseImpl, with no scope added here.
 */
package com.belvelix.realtor.rdc_feature_flags.di

import com.belvelix.realtor.rdc_feature_flags.domain.internal.owners_and_sellers.GetHapticsFeatureFlagUseCaseImpl
import com.belvelix.realtor.rdc_feature_flags.domain.usecase.owners_and_sellers.GetHapticsFeatureFlagUseCase
import dagger.Binds
import dagger.Module
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent

@Module
@InstallIn(SingletonComponent::class)
internal abstract class GetHapticsFeatureFlagUseCaseModule {

    @Binds
    abstract fun bindGetHapticsFeatureFlagUseCase(
        impl: GetHapticsFeatureFlagUseCaseImpl,
    ): GetHapticsFeatureFlagUseCase
}
