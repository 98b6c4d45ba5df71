/*
 * Holds property details as the data layer supplies them; only propertyId is non-null.
 */
package com.obdato.functional.property_business.detail_listings.data.model

data class PropertyDetailsData(
    val propertyId: String,
    val listingId: String?,
    val planId: String?,
    val propertyStatus: String?,
    val photos: List<*>,
)
