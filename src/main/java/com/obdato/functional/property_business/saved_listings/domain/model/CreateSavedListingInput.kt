/*
 * Input for saving a listing; listingId and planId may be absent.
 */
package com.obdato.functional.property_business.saved_listings.domain.model

data class CreateSavedListingInput(
        val propertyId: String,
        val listingId: String?,
        val planId: String?,
        val status: PropertyStatus
)
