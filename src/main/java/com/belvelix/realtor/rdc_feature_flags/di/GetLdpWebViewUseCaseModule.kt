/*
 * Hilt module that binds GetLdpWebViewUseCase to GetLdpWebViewUseCaseImpl in the singleton
 * component. The binding adds no scope, so lifetime follows the implementation.
 */
package com.belvelix.realtor.rdc_feature_flags.di

import com.belvelix.realtor.rdc_feature_flags.domain.internal.GetLdpWebViewUseCaseImpl
import com.belvelix.realtor.rdc_feature_flags.domain.usecase.GetLdpWebViewUseCase
import dagger.Binds
import dagger.Module
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent

@Module
@InstallIn(SingletonComponent::class)
internal abstract class GetLdpWebViewUseCaseModule {

    @Binds
    abstract fun bindGetLdpWebViewUseCase(
        impl: GetLdpWebViewUseCaseImpl
    ): GetLdpWebViewUseCase
}
