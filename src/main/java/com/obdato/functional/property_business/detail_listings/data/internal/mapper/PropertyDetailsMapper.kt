/*
 * Converts the data-layer property details record into the domain model by copying all five fields
 * unchanged.
 */
package com.obdato.functional.property_business.detail_listings.data.internal.mapper

import com.obdato.functional.property_business.detail_listings.data.model.PropertyDetailsData
import com.obdato.functional.property_business.detail_listings.domain.PropertyDetails
import javax.inject.Inject

class PropertyDetailsMapper @Inject constructor() {
    /**
     * Nulls stay null, and the photos list is handed over as the same object without a copy.
     */
    fun toDomain(data: PropertyDetailsData): PropertyDetails {
        return PropertyDetails(
            propertyId = data.propertyId,
            listingId = data.listingId,
            planId = data.planId,
            propertyStatus = data.propertyStatus,
            photos = data.photos,
        )
    }
}
