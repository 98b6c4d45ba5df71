/*
 * Domain property details, matching the data-layer record field for field.
 */
package com.obdato.functional.property_business.detail_listings.domain

data class PropertyDetails(
    val propertyId: String,
    val listingId: String?,
    val planId: String?,
    val propertyStatus: String?,
    val photos: List<*>,
)
