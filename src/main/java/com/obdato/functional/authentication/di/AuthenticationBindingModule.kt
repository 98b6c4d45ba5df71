package com.obdato.functional.authentication.di

import com.obdato.functional.authentication.RdcAuth
import com.obdato.functional.authentication.domain.usecase.ClearTokensUseCase
import com.obdato.functional.authentication.domain.usecase.RequestLoginAgainUseCase
import com.obdato.functional.authentication.domain.usecase.SeedTokensUseCase
import com.obdato.functional.authentication.domain.usecase.internal.ClearTokensUseCaseImpl
import com.obdato.functional.authentication.domain.usecase.internal.RequestLoginAgainUseCaseImpl
import com.obdato.functional.authentication.domain.usecase.internal.SeedTokensUseCaseImpl
import com.obdato.functional.authentication.internal.RdcAuthImpl
import dagger.Binds
import dagger.Module
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent

/**
 * Binds the authentication interfaces that the app inject to their implementations.
 */
@Module
@InstallIn(SingletonComponent::class)
internal interface AuthenticationBindingModule {

    @Binds
    fun bindClearTokensUseCase(impl: ClearTokensUseCaseImpl): ClearTokensUseCase

    @Binds
    fun bindRdcAuth(impl: RdcAuthImpl): RdcAuth

    @Binds
    fun bindRequestLoginAgainUseCase(impl: RequestLoginAgainUseCaseImpl): RequestLoginAgainUseCase

    @Binds
    fun bindSeedTokensUseCase(impl: SeedTokensUseCaseImpl): SeedTokensUseCase
}
