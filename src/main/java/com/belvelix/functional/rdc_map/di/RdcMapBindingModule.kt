package com.belvelix.functional.rdc_map.di

import com.belvelix.functional.rdc_map.domain.manager.MapStateManager
import com.belvelix.functional.rdc_map.domain.manager.MapStateManagerImpl
import com.belvelix.functional.rdc_map.domain.usecase.TrackGroupedPinExposureUseCase
import com.belvelix.functional.rdc_map.domain.usecase.TrackGroupedPinExposureUseCaseImpl
import dagger.Binds
import dagger.Module
import dagger.hilt.InstallIn
import dagger.hilt.android.components.ViewModelComponent

/**
 * Binds the rdc map interfaces that its view models inject to their implementations.
 */
@Module
@InstallIn(ViewModelComponent::class)
internal interface RdcMapBindingModule {

    @Binds
    fun bindMapStateManager(impl: MapStateManagerImpl): MapStateManager

    @Binds
    fun bindTrackGroupedPinExposureUseCase(impl: TrackGroupedPinExposureUseCaseImpl): TrackGroupedPinExposureUseCase
}
