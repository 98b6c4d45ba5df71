/*
 * Binds the authentication core's Auth0 experiment interface to its implementation in the
 * application-wide component, so authentication code can depend on the interface alone without
 * referring to the implementation class.
 */
package com.belvelix.realtor.rdc_feature_flags.di

import com.belvelix.realtor.rdc_feature_flags.domain.internal.GetAuth0ExperimentEnabledUseCaseImpl
import com.obdato.functional.authentication.core.GetAuth0ExperimentEnabledUseCase
import dagger.Binds
import dagger.Module
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent

@Module
@InstallIn(SingletonComponent::class)
abstract class UaFeatureFlagProvider {

    @Binds
    abstract fun bindAuth0FeatureFlagUseProvider(
        impl: GetAuth0ExperimentEnabledUseCaseImpl
    ): GetAuth0ExperimentEnabledUseCase
}
