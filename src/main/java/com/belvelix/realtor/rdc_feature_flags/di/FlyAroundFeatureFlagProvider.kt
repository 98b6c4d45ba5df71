/*
 * Hilt module that binds both fly-around feature flag use case interfaces to their implementations
 * in the singleton component. Code that injects either interface receives the matching Impl class.
 */
package com.belvelix.realtor.rdc_feature_flags.di

import com.belvelix.realtor.rdc_feature_flags.domain.internal.GetFlyAroundFeatureFlagUseCaseImpl
import com.belvelix.realtor.rdc_feature_flags.domain.internal.flyaround.GetFlyAroundForSrpFeatureFlagUseCaseImpl
import com.belvelix.realtor.rdc_feature_flags.domain.usecase.GetFlyAroundFeatureFlagUseCase
import com.belvelix.realtor.rdc_feature_flags.domain.usecase.flyaround.GetFlyAroundForSrpFeatureFlagUseCase
import dagger.Binds
import dagger.Module
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent

@Module
@InstallIn(SingletonComponent::class)
internal abstract class FlyAroundFeatureFlagProvider {

    /**
     * Neither binding here has a scope, so instance lifetime follows any scope declared on the
     * implementation class.
     */
    @Binds
    abstract fun bindFlyAroundFeatureFlagProvider(
        impl: GetFlyAroundFeatureFlagUseCaseImpl
    ): GetFlyAroundFeatureFlagUseCase

    /**
     * This binding serves the search results page variant of the fly-around flag.
     */
    @Binds
    abstract fun bindFlyAroundForSrpFeatureFlagProvider(
        impl: GetFlyAroundForSrpFeatureFlagUseCaseImpl
    ): GetFlyAroundForSrpFeatureFlagUseCase
}
