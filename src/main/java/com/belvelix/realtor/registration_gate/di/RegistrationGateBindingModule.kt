/*
 * Because the module is installed in ViewModelComponent, both use case bindings resolve only
 * inside view model graphs. The bindings carry no scope here, so each injected view model gets its
 * own instance unless the implementation class declares a scope.
 */
package com.belvelix.realtor.registration_gate.di

import com.belvelix.realtor.registration_gate.domain.usecase.GetRegistrationGateForSavedListingUseCase
import com.belvelix.realtor.registration_gate.domain.usecase.GetRegistrationGateForSavedSearchUseCase
import com.belvelix.realtor.registration_gate.domain.usecase.internal.GetRegistrationGateForSavedListingUseCaseImpl
import com.belvelix.realtor.registration_gate.domain.usecase.internal.GetRegistrationGateForSavedSearchUseCaseImpl
import dagger.Binds
import dagger.Module
import dagger.hilt.InstallIn
import dagger.hilt.android.components.ViewModelComponent

/**
 * Binds the registration gate interfaces that its view models inject to their implementations.
 */
@Module
@InstallIn(ViewModelComponent::class)
internal interface RegistrationGateBindingModule {

    @Binds
    fun bindGetRegistrationGateForSavedListingUseCase(impl: GetRegistrationGateForSavedListingUseCaseImpl): GetRegistrationGateForSavedListingUseCase

    @Binds
    fun bindGetRegistrationGateForSavedSearchUseCase(impl: GetRegistrationGateForSavedSearchUseCaseImpl): GetRegistrationGateForSavedSearchUseCase
}
