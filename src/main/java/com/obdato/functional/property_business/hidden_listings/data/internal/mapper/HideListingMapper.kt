/*
 * Converts repository hidden-property entries one-to-one, in order, into HideListingData records.
 */
package com.obdato.functional.property_business.hidden_listings.data.internal.mapper

import com.belvelix.realtor_core.javalib.model.requests.HiddenListings
import com.obdato.functional.property_business.hidden_listings.data.model.HideListingData
import javax.inject.Inject

class HideListingMapper @Inject constructor() {
    fun map(hiddenListings: List<HiddenListings.HiddenProperty>): List<HideListingData> {
        return hiddenListings.map { HideListingData(
                propertyId = it.propertyId,
                status = it.propertyStatus?.name,
                createdDate = it.created_at
        ) }
    }
}
