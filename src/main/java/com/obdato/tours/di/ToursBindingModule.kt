/*
 * Wires the tours feature for view models: installed in ViewModelComponent, so these interfaces
 * resolve only where view models are built. Each @Binds tells Dagger to satisfy an interface with
 * its implementation, which Dagger constructs itself. One graph holds the four use cases and the
 * repository, so an implementation here that needs another of these interfaces gets it from this
 * module.
 */
package com.obdato.tours.di

import com.obdato.tours.data.repository.ToursRepositoryImpl
import com.obdato.tours.domain.repository.ToursRepository
import com.obdato.tours.domain.usecase.CreateToursContentStateUseCase
import com.obdato.tours.domain.usecase.FormatTourDateUseCase
import com.obdato.tours.domain.usecase.GetToursUseCase
import com.obdato.tours.domain.usecase.MapToursForUiUseCase
import com.obdato.tours.domain.usecase.internal.CreateToursContentStateUseCaseImpl
import com.obdato.tours.domain.usecase.internal.FormatTourDateUseCaseImpl
import com.obdato.tours.domain.usecase.internal.GetToursUseCaseImpl
import com.obdato.tours.domain.usecase.internal.MapToursForUiUseCaseImpl
import dagger.Binds
import dagger.Module
import dagger.hilt.InstallIn
import dagger.hilt.android.components.ViewModelComponent

/**
 * Binds the tours interfaces that its view models inject to their implementations.
 */
@Module
@InstallIn(ViewModelComponent::class)
internal interface ToursBindingModule {

    @Binds
    fun bindCreateToursContentStateUseCase(impl: CreateToursContentStateUseCaseImpl): CreateToursContentStateUseCase

    @Binds
    fun bindFormatTourDateUseCase(impl: FormatTourDateUseCaseImpl): FormatTourDateUseCase

    @Binds
    fun bindGetToursUseCase(impl: GetToursUseCaseImpl): GetToursUseCase

    @Binds
    fun bindMapToursForUiUseCase(impl: MapToursForUiUseCaseImpl): MapToursForUiUseCase

    /**
     * Any class in this graph that injects ToursRepository receives ToursRepositoryImpl.
     */
    @Binds
    fun bindToursRepository(impl: ToursRepositoryImpl): ToursRepository
}
