package com.belvelix.realtor.rdc_feature_flags.di.meridian

import com.belvelix.realtor.rdc_feature_flags.domain.internal.meridian.IsKasadaPreauthEnabledSafeUseCaseImpl
import com.belvelix.realtor.rdc_feature_flags.domain.usecase.meridian.IsKasadaPreauthEnabledSafeUseCase
import dagger.Binds
import dagger.Module
import dagger.Reusable

/**
 * Dagger module for Kasada preauth use cases.
 */
@Module
interface KasadaPreauthUseCaseModule {
    @Binds
    @Reusable
    fun bindIsKasadaPreauthEnabledSafeUseCase(
        impl: IsKasadaPreauthEnabledSafeUseCaseImpl,
    ): IsKasadaPreauthEnabledSafeUseCase
}
