/*
 * Hilt module that, within each ViewModel scope, maps four lead-form use case interfaces to their
 * concrete implementations so view models can inject the interfaces alone. Each @Binds method
 * takes an implementation and returns its interface. Hilt reads only the signatures, so each
 * parameter type must implement its return type, and every Impl must itself be constructible by
 * Hilt.
 */
package com.belvelix.leadform.di

import com.belvelix.leadform.rentalapplication.domain.internal.GetLeadFormAddressUseCase
import com.belvelix.leadform.rentalapplication.domain.internal.GetLeadFormAddressUseCaseImpl
import com.belvelix.leadform.rentalapplication.domain.internal.RentalEmailLeadSubmissionUseCase
import com.belvelix.leadform.rentalapplication.domain.internal.RentalEmailLeadSubmissionUseCaseImpl
import com.belvelix.leadform.rentalscheduletour.domain.internal.GetRentalScheduleTourDatesUseCase
import com.belvelix.leadform.rentalscheduletour.domain.internal.GetRentalScheduleTourDatesUseCaseImpl
import com.belvelix.leadform.rentalscheduletour.domain.internal.GetRentalScheduleTourListingDetailUseCase
import com.belvelix.leadform.rentalscheduletour.domain.internal.GetRentalScheduleTourListingDetailUseCaseImpl
import dagger.Binds
import dagger.Module
import dagger.hilt.InstallIn
import dagger.hilt.android.components.ViewModelComponent

/**
 * Installing in ViewModelComponent makes these bindings available to Hilt view models and the
 * dependencies they build, not to other components.
 */
@Module
@InstallIn(ViewModelComponent::class)
interface LeadFormUseCaseModule {
    @Binds
    fun bindRentalEmailLeadSubmissionUseCase(
        implementation: RentalEmailLeadSubmissionUseCaseImpl
    ): RentalEmailLeadSubmissionUseCase

    @Binds
    fun bindGetLeadFormMessageUseCase(
        implementation: GetLeadFormAddressUseCaseImpl
    ): GetLeadFormAddressUseCase

    @Binds
    fun bindGetRentalScheduleTourListingDetailUseCase(
        implementation: GetRentalScheduleTourListingDetailUseCaseImpl
    ): GetRentalScheduleTourListingDetailUseCase

    @Binds
    fun bindGetRentalScheduleTourDatesUseCase(
        implementation: GetRentalScheduleTourDatesUseCaseImpl
    ): GetRentalScheduleTourDatesUseCase
}
