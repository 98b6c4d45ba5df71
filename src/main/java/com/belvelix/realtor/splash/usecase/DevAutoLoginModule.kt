/*
 * Binds DevAutoLoginUseCase to DevAutoLoginUseCaseNoOp in the singleton component; unlike the
 * guest-account binding, it has no scope annotation.
 */
package com.belvelix.realtor.splash.usecase

import dagger.Binds
import dagger.Module
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent

@Module
@InstallIn(SingletonComponent::class)
abstract class DevAutoLoginModule {

    @Binds
    abstract fun bindDevAutoLoginUseCase(
        noOp: DevAutoLoginUseCaseNoOp,
    ): DevAutoLoginUseCase
}
