/*
 * Looks up a property's long address by index from the listing-detail repository.
 */
package com.melrirex.leadforms.business.shared.domain.internal

import com.belvelix.ldplib.ListingDetailRepository
import com.belvelix.realtor_core.javalib.model.domain.property.PropertyIndex

internal class GetLeadFormAddressUseCaseImpl(
    private val repo: ListingDetailRepository
) : GetLeadFormAddressUseCase {

    override fun getLeadFormAddress(index: PropertyIndex): String {
        // Yields an empty string when no listing detail exists or addressLong is null.
        return repo.getListingDetail(index)?.addressLong ?: ""
    }

}
