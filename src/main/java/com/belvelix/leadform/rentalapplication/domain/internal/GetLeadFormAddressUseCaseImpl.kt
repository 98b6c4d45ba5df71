/*
 * Fetches the listing details for a property index from the repository and returns their address,
 * or an empty string when no details or no address come back.
 */
package com.belvelix.leadform.rentalapplication.domain.internal

import com.belvelix.ldplib.ListingDetailRepository
import com.belvelix.realtor_core.javalib.model.domain.property.PropertyIndex

class GetLeadFormAddressUseCaseImpl(
    private val repo: ListingDetailRepository,
) :
    GetLeadFormAddressUseCase {
    override operator fun invoke(index: PropertyIndex): String {
        val listingDetails = repo.getListingDetail(index)
        return listingDetails?.address ?: ""
    }
}
