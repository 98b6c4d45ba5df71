package com.belvelix.discover.domain.model

/**
 * Price Reduced Model
 * Represents a property with a price reduction
 */
data class PriceReduced(
    val propertyId: String,
    val listingId: String,
    val status: String?,
    val href: String?,
    val listPrice: Double?,
    val listDate: java.util.Date?,
    val lastUpdateDate: java.util.Date?,
    val priceReducedAmount: Double?,
    val priceReducedDate: java.util.Date?,
    val primaryPhoto: String,
    val addressDetails: AddressDetails?,
    val homeDescription: HomeDescription?
)
