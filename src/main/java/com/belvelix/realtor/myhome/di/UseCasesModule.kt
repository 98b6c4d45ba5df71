/*
 * Hilt module in the singleton component that binds GetAuthTokenFFUseCase to
 * GetAuthTokenFFUseCaseImpl, so any injection of the interface receives the implementation.
 */
package com.belvelix.realtor.myhome.di

import com.belvelix.realtor.myhome.domain.internal.GetAuthTokenFFUseCaseImpl
import com.belvelix.realtor.myhome.domain.usecases.GetAuthTokenFFUseCase
import dagger.Binds
import dagger.Module
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent

@Module
@InstallIn(SingletonComponent::class)
interface UseCasesModule {

    @Binds
    fun bindGetAuthTokenFFUseCaseCase(impl: GetAuthTokenFFUseCaseImpl): GetAuthTokenFFUseCase
}
