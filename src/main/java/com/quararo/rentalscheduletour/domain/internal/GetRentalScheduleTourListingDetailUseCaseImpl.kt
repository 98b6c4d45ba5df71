package com.quararo.rentalscheduletour.domain.internal

import com.belvelix.ldplib.ListingDetailModel
import com.belvelix.ldplib.ListingDetailRepository
import com.belvelix.realtor_core.javalib.model.domain.property.PropertyIndex
import javax.inject.Inject

/**
 * Looks up a saved listing detail model for a property by delegating directly to the listing
 * detail repository; the call is synchronous and returns null when nothing was saved.
 */
class GetRentalScheduleTourListingDetailUseCaseImpl @Inject constructor(
    private val listingDetailRepository: ListingDetailRepository,
) : GetRentalScheduleTourListingDetailUseCase {
    override fun getListingDetail(propertyIndex: PropertyIndex): ListingDetailModel? {
        return listingDetailRepository.getListingDetailModel(propertyIndex)
    }
}
