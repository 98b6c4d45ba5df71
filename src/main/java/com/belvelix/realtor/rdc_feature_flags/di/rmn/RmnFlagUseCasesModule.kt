package com.belvelix.realtor.rdc_feature_flags.di.rmn

import com.belvelix.realtor.rdc_feature_flags.domain.internal.rmn.GetRMNFlagUseCaseImpl
import com.belvelix.realtor.rdc_feature_flags.domain.internal.rmn.GetRMNHoverFlagUseCaseImpl
import com.belvelix.realtor.rdc_feature_flags.domain.usecase.rmn.GetRMNFlagUseCase
import com.belvelix.realtor.rdc_feature_flags.domain.usecase.rmn.GetRMNHoverFlagUseCase
import dagger.Binds
import dagger.Module
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent

/**
 * Both RMN flag use cases are bound in the same component, so their availability always stays in
 * step.
 */
@Module
@InstallIn(SingletonComponent::class)
abstract class RmnFlagUseCasesModule {

    /**
     * The binding methods are internal; consumers inject GetRMNFlagUseCase and
     * GetRMNHoverFlagUseCase, not the implementations.
     */
    @Binds
    internal abstract fun bindGetRMNFlagUseCase(
        impl: GetRMNFlagUseCaseImpl
    ): GetRMNFlagUseCase

    @Binds
    internal abstract fun bindGetRMNHoverFlagUseCase(
        impl: GetRMNHoverFlagUseCaseImpl
    ): GetRMNHoverFlagUseCase
}
