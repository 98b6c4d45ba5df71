/*
 * Contract for fetching a property's details as a Result; listingId may be left out and defaults
 * to null.
 */
package com.obdato.functional.property_business.detail_listings.domain.usecase

import com.obdato.functional.property_business.detail_listings.domain.PropertyDetails

interface GetDetailListingUseCase {
    suspend operator fun invoke(
        propertyId: String,
        listingId: String? = null,
    ): Result<PropertyDetails>
}
