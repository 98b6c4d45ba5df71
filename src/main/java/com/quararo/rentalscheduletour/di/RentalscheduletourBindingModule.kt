/*
 * Installed in ViewModelComponent, so the two schedule-tour use cases resolve only inside view
 * models and their dependencies. Each Binds method ties an interface from domain.internal to its
 * Impl, which Dagger must be able to build on its own.
 */
package com.quararo.rentalscheduletour.di

import com.quararo.rentalscheduletour.domain.internal.GetRentalScheduleTourDatesUseCase
import com.quararo.rentalscheduletour.domain.internal.GetRentalScheduleTourDatesUseCaseImpl
import com.quararo.rentalscheduletour.domain.internal.GetRentalScheduleTourListingDetailUseCase
import com.quararo.rentalscheduletour.domain.internal.GetRentalScheduleTourListingDetailUseCaseImpl
import dagger.Binds
import dagger.Module
import dagger.hilt.InstallIn
import dagger.hilt.android.components.ViewModelComponent

/**
 * Binds the rentalscheduletour interfaces that its view models inject to their implementations.
 */
@Module
@InstallIn(ViewModelComponent::class)
internal interface RentalscheduletourBindingModule {

    /**
     * Requests for GetRentalScheduleTourListingDetailUseCase in this component receive the Impl.
     */
    @Binds
    fun bindGetRentalScheduleTourListingDetailUseCase(impl: GetRentalScheduleTourListingDetailUseCaseImpl): GetRentalScheduleTourListingDetailUseCase

    /**
     * Requests for GetRentalScheduleTourDatesUseCase receive its Impl the same way.
     */
    @Binds
    fun bindGetRentalScheduleTourDatesUseCase(impl: GetRentalScheduleTourDatesUseCaseImpl): GetRentalScheduleTourDatesUseCase
}
