/*
 * Binds the Kasada preauth enabled check to its implementation in the application-wide component.
 */
package com.belvelix.realtor.rdc_feature_flags.di.meridian

import com.belvelix.realtor.rdc_feature_flags.domain.internal.meridian.IsKasadaPreauthEnabledSafeUseCaseImpl
import com.belvelix.realtor.rdc_feature_flags.domain.usecase.meridian.IsKasadaPreauthEnabledSafeUseCase
import dagger.Binds
import dagger.Module
import dagger.Reusable
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent

/**
 * Dagger module for Kasada preauth use cases.
 */
@Module
@InstallIn(SingletonComponent::class)
interface KasadaPreauthUseCaseModule {
    @Binds
    @Reusable
    fun bindIsKasadaPreauthEnabledSafeUseCase(
        impl: IsKasadaPreauthEnabledSafeUseCaseImpl,
    ): IsKasadaPreauthEnabledSafeUseCase
}
