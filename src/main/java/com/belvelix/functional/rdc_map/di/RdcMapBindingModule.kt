/*
 * Supplies the implementation for each rdc map manager, repository and tracking use case interface
 * across the whole app. Every entry is a @Binds delegation, so nothing is built in this module:
 * each place that injects an interface gets what the implementation's injectable constructor
 * gives.
 */
package com.belvelix.functional.rdc_map.di

import com.belvelix.functional.rdc_map.data.repository.MapOptionsConfigRepository
import com.belvelix.functional.rdc_map.data.repository.MapOptionsConfigRepositoryImpl
import com.belvelix.functional.rdc_map.data.repository.MapOptionsSelectionRepository
import com.belvelix.functional.rdc_map.data.repository.MapOptionsSelectionRepositoryImpl
import com.belvelix.functional.rdc_map.domain.manager.MapOptionsManager
import com.belvelix.functional.rdc_map.domain.manager.MapOptionsManagerImpl
import com.belvelix.functional.rdc_map.domain.manager.MapStateManager
import com.belvelix.functional.rdc_map.domain.manager.MapStateManagerImpl
import com.belvelix.functional.rdc_map.domain.usecase.TrackGroupedPinExposureUseCase
import com.belvelix.functional.rdc_map.domain.usecase.TrackGroupedPinExposureUseCaseImpl
import dagger.Binds
import dagger.Module
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent

/**
 * Binds the rdc map interfaces that its view models and fragments inject to their implementations.
 */
@Module
@InstallIn(SingletonComponent::class)
internal interface RdcMapBindingModule {

    /**
     * Carries no scope of its own, so whether injections share one map state manager depends on
     * the implementation's scope.
     */
    @Binds
    fun bindMapStateManager(impl: MapStateManagerImpl): MapStateManager

    @Binds
    fun bindMapOptionsManager(impl: MapOptionsManagerImpl): MapOptionsManager

    /**
     * Config and selection repositories are bound as separate interfaces, so reading the options
     * config and storing the user's choice stay apart.
     */
    @Binds
    fun bindMapOptionsConfigRepository(impl: MapOptionsConfigRepositoryImpl): MapOptionsConfigRepository

    @Binds
    fun bindMapOptionsSelectionRepository(impl: MapOptionsSelectionRepositoryImpl): MapOptionsSelectionRepository

    @Binds
    fun bindTrackGroupedPinExposureUseCase(impl: TrackGroupedPinExposureUseCaseImpl): TrackGroupedPinExposureUseCase
}
