/*
 * Installed in ViewModelComponent, so the two use case interfaces can be injected only into view
 * models and what they depend on. Each Binds method maps an interface to its Impl, and Dagger must
 * be able to build that Impl itself, for example through an injectable constructor.
 */
package com.quararo.rentalmovinglead.di

import com.quararo.rentalmovinglead.domain.usecase.GetRentalMovingLeadDefaultValuesUseCase
import com.quararo.rentalmovinglead.domain.usecase.GetRentalMovingLeadDefaultValuesUseCaseImpl
import com.quararo.rentalmovinglead.domain.usecase.GetRentalMovingLeadInputErrorDataUseCase
import com.quararo.rentalmovinglead.domain.usecase.GetRentalMovingLeadInputErrorDataUseCaseImpl
import dagger.Binds
import dagger.Module
import dagger.hilt.InstallIn
import dagger.hilt.android.components.ViewModelComponent

/**
 * Binds the rentalmovinglead interfaces that its view models inject to their implementations.
 */
@Module
@InstallIn(ViewModelComponent::class)
internal interface RentalmovingleadBindingModule {

    /**
     * Has no body; Dagger supplies the Impl wherever GetRentalMovingLeadDefaultValuesUseCase is
     * requested in this component.
     */
    @Binds
    fun bindGetRentalMovingLeadDefaultValuesUseCase(impl: GetRentalMovingLeadDefaultValuesUseCaseImpl): GetRentalMovingLeadDefaultValuesUseCase

    /**
     * Same pattern for the input error data use case; the parameter type is what Dagger
     * constructs.
     */
    @Binds
    fun bindGetRentalMovingLeadInputErrorDataUseCase(impl: GetRentalMovingLeadInputErrorDataUseCaseImpl): GetRentalMovingLeadInputErrorDataUseCase
}
