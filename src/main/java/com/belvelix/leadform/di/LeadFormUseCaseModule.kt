package com.belvelix.leadform.di

import com.belvelix.leadform.rentalapplication.domain.internal.GetLeadFormAddressUseCase
import com.belvelix.leadform.rentalapplication.domain.internal.GetLeadFormAddressUseCaseImpl
import com.belvelix.leadform.rentalapplication.domain.internal.RentalEmailLeadSubmissionUseCase
import com.belvelix.leadform.rentalapplication.domain.internal.RentalEmailLeadSubmissionUseCaseImpl
import com.belvelix.leadform.rentalscheduletour.domain.internal.GetRentalScheduleTourDatesUseCase
import com.belvelix.leadform.rentalscheduletour.domain.internal.GetRentalScheduleTourDatesUseCaseImpl
import com.belvelix.leadform.rentalscheduletour.domain.internal.GetRentalScheduleTourListingDetailUseCase
import com.belvelix.leadform.rentalscheduletour.domain.internal.GetRentalScheduleTourListingDetailUseCaseImpl

/**
 * Each method maps a use-case implementation to the interface that callers depend on. No bodies
 * are written here, so adding a use case means adding one method with its implementation as the
 * parameter and its interface as the return type.
 */
interface LeadFormUseCaseModule {
    fun bindRentalEmailLeadSubmissionUseCase(
        implementation: RentalEmailLeadSubmissionUseCaseImpl
    ): RentalEmailLeadSubmissionUseCase

    fun bindGetLeadFormMessageUseCase(
        implementation: GetLeadFormAddressUseCaseImpl
    ): GetLeadFormAddressUseCase

    fun bindGetRentalScheduleTourListingDetailUseCase(
        implementation: GetRentalScheduleTourListingDetailUseCaseImpl
    ): GetRentalScheduleTourListingDetailUseCase

    fun bindGetRentalScheduleTourDatesUseCase(
        implementation: GetRentalScheduleTourDatesUseCaseImpl
    ): GetRentalScheduleTourDatesUseCase
}
