/*
 * Hilt module that binds IsLdpWebViewV1UseCase to IsLdpWebViewV1UseCaseImpl in the singleton
 * component. The binding is unscoped, so lifetime follows the implementation class.
 */
package com.belvelix.realtor.rdc_feature_flags.di

import com.belvelix.realtor.rdc_feature_flags.domain.internal.IsLdpWebViewV1UseCaseImpl
import com.belvelix.realtor.rdc_feature_flags.domain.usecase.IsLdpWebViewV1UseCase
import dagger.Binds
import dagger.Module
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent

@Module
@InstallIn(SingletonComponent::class)
internal abstract class IsLdpWebViewV1UseCaseModule {

    @Binds
    abstract fun bindIsLdpWebViewV1UseCase(
        impl: IsLdpWebViewV1UseCaseImpl
    ): IsLdpWebViewV1UseCase
}
