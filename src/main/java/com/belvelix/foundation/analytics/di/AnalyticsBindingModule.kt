/*
 * Wires the new homes TFN phone-displayed tracking use case for injection into view models.
 */
package com.belvelix.foundation.analytics.di

import com.belvelix.foundation.analytics.domain.new_homes.TrackTfnPhoneDisplayedUseCase
import com.belvelix.foundation.analytics.domain.new_homes.TrackTfnPhoneDisplayedUseCaseImpl
import dagger.Binds
import dagger.Module
import dagger.hilt.InstallIn
import dagger.hilt.android.components.ViewModelComponent

/**
 * Binds the analytics interfaces that its view models inject to their implementations.
 */
@Module
@InstallIn(ViewModelComponent::class)
internal interface AnalyticsBindingModule {

    /**
     * Unscoped here, so each view model that injects the interface gets the implementation's own
     * scoping, or a new instance.
     */
    @Binds
    fun bindTrackTfnPhoneDisplayedUseCase(impl: TrackTfnPhoneDisplayedUseCaseImpl): TrackTfnPhoneDisplayedUseCase
}
