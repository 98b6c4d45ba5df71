package com.belvelix.discover.domain.model

/**
 * New Listing Model
 * Represents a new property listing
 */
data class NewListing(
    val propertyId: String,
    val listingId: String,
    val status: String?,
    val href: String?,
    val listPrice: Double?,
    val listDate: java.util.Date?,
    val lastUpdateDate: java.util.Date?,
    val primaryPhoto: String,
    val lastStatusChangeDate: java.util.Date?,
    val addressDetails: AddressDetails?,
    val homeDescription: HomeDescription?
)
