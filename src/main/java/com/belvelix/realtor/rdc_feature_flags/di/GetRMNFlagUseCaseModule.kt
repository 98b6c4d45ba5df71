/*
 * Hilt module in the singleton component that maps requests for GetRMNFlagUseCase to
 * GetRMNFlagUseCaseImpl.
 */
package com.belvelix.realtor.rdc_feature_flags.di

import com.belvelix.realtor.rdc_feature_flags.domain.internal.GetRMNFlagUseCaseImpl
import com.belvelix.realtor.rdc_feature_flags.domain.usecase.GetRMNFlagUseCase
import dagger.Binds
import dagger.Module
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent

@Module
@InstallIn(SingletonComponent::class)
abstract class GetRMNFlagUseCaseModule {

    @Binds
    abstract fun bindGetRMNFlagUseCase(
        impl: GetRMNFlagUseCaseImpl
    ): GetRMNFlagUseCase
}
