/*
 * Declares the suspending source of one property's details; listingType may be omitted and then
 * defaults to null.
 */
package com.obdato.functional.property_business.detail_listings.data.repository

import com.obdato.functional.property_business.detail_listings.domain.PropertyDetails

interface DetailListingRepository {
    suspend fun getListingsDetails(
        propertyId: String,
        listingId: String?,
        listingType: String? = null,
    ): PropertyDetails
}
