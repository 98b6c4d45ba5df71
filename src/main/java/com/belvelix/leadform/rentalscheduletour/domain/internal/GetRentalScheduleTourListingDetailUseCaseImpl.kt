/*
 * Implements the listing-detail lookup by delegating straight to ListingDetailRepository on the
 * caller's thread; unlike the dates use case, no dispatcher switch happens here.
 */
package com.belvelix.leadform.rentalscheduletour.domain.internal

import com.belvelix.ldplib.ListingDetailRepository
import com.belvelix.ldplib.ListingDetailViewModel
import com.belvelix.realtor_core.javalib.model.domain.property.PropertyIndex

class GetRentalScheduleTourListingDetailUseCaseImpl(
    private val listingDetailRepository: ListingDetailRepository,
) : GetRentalScheduleTourListingDetailUseCase {

    override operator fun invoke(propertyIndex: PropertyIndex): ListingDetailViewModel =
        listingDetailRepository.getListingDetailViewModel(propertyIndex)
}
