/*
 * Installed in ViewModelComponent, so both bindings resolve only where view models are built, not
 * in activities or singletons. Each @Binds hands Dagger the implementation to construct whenever
 * its interface is requested.
 */
package com.obdato.home.di

import com.obdato.home.data.HomeBottomNavRepository
import com.obdato.home.data.internal.HomeBottomNavRepositoryImpl
import com.obdato.home.domain.GetHomeBottomNavConfigUseCase
import com.obdato.home.domain.internal.GetHomeBottomNavConfigUseCaseImpl
import dagger.Binds
import dagger.Module
import dagger.hilt.InstallIn
import dagger.hilt.android.components.ViewModelComponent

/**
 * Binds the home interfaces that HomeViewModel injects to their implementations.
 */
@Module
@InstallIn(ViewModelComponent::class)
internal interface HomeBindingModule {

    @Binds
    fun bindGetHomeBottomNavConfigUseCase(impl: GetHomeBottomNavConfigUseCaseImpl): GetHomeBottomNavConfigUseCase

    @Binds
    fun bindHomeBottomNavRepository(impl: HomeBottomNavRepositoryImpl): HomeBottomNavRepository
}
