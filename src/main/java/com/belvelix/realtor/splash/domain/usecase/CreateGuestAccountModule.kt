/*
 * Hilt module for the app-wide singleton component that supplies one shared
 * CreateGuestAccountUseCaseImpl wherever CreateGuestAccountUseCase is injected.
 */
package com.belvelix.realtor.splash.domain.usecase

import dagger.Binds
import dagger.Module
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import javax.inject.Singleton

@Module
@InstallIn(SingletonComponent::class)
abstract class CreateGuestAccountModule {
    @Binds
    @Singleton
    abstract fun bindCreateGuestAccountUseCase(impl: CreateGuestAccountUseCaseImpl): CreateGuestAccountUseCase
}
