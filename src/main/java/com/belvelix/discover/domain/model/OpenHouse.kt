/*
 * Holds one property listing together with the open house events scheduled for it.
 */
package com.belvelix.discover.domain.model

/**
 * Only primaryPhoto and openHouses are non-null, so callers must pass a photo string and a list,
 * which may be empty.
 */
data class OpenHouse(
    val propertyId: String,
    val listingId: String,
    val status: String?,
    val href: String?,
    val listPrice: Double?,
    val listDate: java.util.Date?,
    val lastUpdateDate: java.util.Date?,
    val primaryPhoto: String,
    val openHouses: List<OpenHouseEvent>,
    val addressDetails: AddressDetails?,
    val homeDescription: HomeDescription?
)
