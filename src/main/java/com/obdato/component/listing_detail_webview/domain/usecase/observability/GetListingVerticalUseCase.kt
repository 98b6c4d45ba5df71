/*
 * Turns a listing into the string tracking value of its vertical, reading the listing detail model
 * from the repository by property index and falling back to the Unknown vertical's value.
 */
package com.obdato.component.listing_detail_webview.domain.usecase.observability

import com.belvelix.ldplib.ListingDetailRepository
import com.belvelix.realtor_core.javalib.model.domain.property.PropertyIndex
import com.obdato.component.listing_detail_webview.domain.model.ListingVertical
import com.obdato.component.listing_detail_webview.domain.model.toListingVertical
import javax.inject.Inject

class GetListingVerticalUseCase @Inject constructor(
    private val listingDetailRepository: ListingDetailRepository
) {

    fun getListingVertical(propertyIndex: PropertyIndex): String {
        val property = listingDetailRepository.getListingDetailModel(propertyIndex)
        // The Unknown value is used either when the repository has no model for this index or when
        // the mapping yields null, so callers always get a non-null string.
        return property?.toListingVertical()?.trackingValue
            ?: ListingVertical.Unknown.trackingValue
    }
}
