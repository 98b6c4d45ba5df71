/*
 * Binds the connectivity use case to its internal implementation in the singleton component, so
 * anything injecting CheckNetworkConnectivityUseCase gets CheckNetworkConnectivityUseCaseImpl.
 */
package com.belvelix.realtor.bottombarnavigation.domain.usecase.internal.di

import com.belvelix.realtor.bottombarnavigation.domain.usecase.CheckNetworkConnectivityUseCase
import com.belvelix.realtor.bottombarnavigation.domain.usecase.internal.CheckNetworkConnectivityUseCaseImpl
import dagger.Binds
import dagger.Module
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent

@Module
@InstallIn(SingletonComponent::class)
internal interface CheckNetworkConnectivityModule {

    @Binds
    fun bindCheckNetworkConnectivityUseCase(impl: CheckNetworkConnectivityUseCaseImpl): CheckNetworkConnectivityUseCase
}
