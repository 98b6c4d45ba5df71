/*
 * Tells Hilt which implementation to build for seven preferences check-in use case interfaces and
 * one repository interface. The module is installed in the view model component, so these bindings
 * are visible only to view models and what they inject. An unscoped implementation is built anew
 * for each injection point. Dagger only reads the abstract methods, and each implementation must
 * be a buildable subtype of its interface.
 */
package com.obdato.component.preferences_checkin.di

import com.obdato.component.preferences_checkin.data.repository.DomGeoRepository
import com.obdato.component.preferences_checkin.data.repository.internal.DomGeoRepositoryImpl
import com.obdato.component.preferences_checkin.domain.usecase.GetDomGeoUseCase
import com.obdato.component.preferences_checkin.domain.usecase.GetPreferenceCheckInExperimentUseCase
import com.obdato.component.preferences_checkin.domain.usecase.GetPreferenceCheckInUseCase
import com.obdato.component.preferences_checkin.domain.usecase.MapAndSaveToCPSUseCase
import com.obdato.component.preferences_checkin.domain.usecase.PreferenceCheckInCreateSavedSearchUseCase
import com.obdato.component.preferences_checkin.domain.usecase.ShouldShowPreferencesCheckInUseCase
import com.obdato.component.preferences_checkin.domain.usecase.TrackExposurePreferenceCheckInExperimentUseCase
import com.obdato.component.preferences_checkin.domain.usecase.internal.GetDomGeoUseCaseImpl
import com.obdato.component.preferences_checkin.domain.usecase.internal.GetPreferenceCheckInExperimentUseCaseImpl
import com.obdato.component.preferences_checkin.domain.usecase.internal.GetPreferenceCheckInUseCaseImpl
import com.obdato.component.preferences_checkin.domain.usecase.internal.MapAndSaveToCPSUseCaseImpl
import com.obdato.component.preferences_checkin.domain.usecase.internal.PreferenceCreateSavedSearchUseCaseImpl
import com.obdato.component.preferences_checkin.domain.usecase.internal.ShouldShowPreferencesCheckInUseCaseImpl
import com.obdato.component.preferences_checkin.domain.usecase.internal.TrackExposurePreferenceCheckInExperimentUseCaseImpl
import dagger.Binds
import dagger.Module
import dagger.hilt.InstallIn
import dagger.hilt.android.components.ViewModelComponent

/**
 * Binds the preferences checkin interfaces that its view models inject to their implementations.
 */
@Module
@InstallIn(ViewModelComponent::class)
internal interface PreferencesCheckinBindingModule {

    /**
     * Binding the same interface again in a component this one can see would be a duplicate
     * binding error.
     */
    @Binds
    fun bindGetPreferenceCheckInUseCase(impl: GetPreferenceCheckInUseCaseImpl): GetPreferenceCheckInUseCase

    @Binds
    fun bindMapAndSaveToCPSUseCase(impl: MapAndSaveToCPSUseCaseImpl): MapAndSaveToCPSUseCase

    @Binds
    fun bindTrackExposurePreferenceCheckInExperimentUseCase(impl: TrackExposurePreferenceCheckInExperimentUseCaseImpl): TrackExposurePreferenceCheckInExperimentUseCase

    @Binds
    fun bindGetDomGeoUseCase(impl: GetDomGeoUseCaseImpl): GetDomGeoUseCase

    @Binds
    fun bindGetPreferenceCheckInExperimentUseCase(impl: GetPreferenceCheckInExperimentUseCaseImpl): GetPreferenceCheckInExperimentUseCase

    @Binds
    fun bindShouldShowPreferencesCheckInUseCase(impl: ShouldShowPreferencesCheckInUseCaseImpl): ShouldShowPreferencesCheckInUseCase

    /**
     * The implementation's name lacks the CheckIn part of the interface's name; the binding pairs
     * them by type, not by name.
     */
    @Binds
    fun bindPreferenceCheckInCreateSavedSearchUseCase(impl: PreferenceCreateSavedSearchUseCaseImpl): PreferenceCheckInCreateSavedSearchUseCase

    /**
     * Bound here, the repository is reachable only from view model components, not from
     * singleton-scoped classes, which cannot see these bindings.
     */
    @Binds
    fun bindDomGeoRepository(impl: DomGeoRepositoryImpl): DomGeoRepository
}
