/*
 * Holds minimum and maximum bounds for baths, beds, price and square footage, and any of these
 * bounds may be null.
 */
package com.belvelix.discover.domain.model

data class ConsumerCriteria(
    val minBaths: Int?,
    val maxBaths: Int?,
    val minBeds: Int?,
    val maxBeds: Int?,
    val minPrice: Int?,
    val maxPrice: Int?,
    val minSqft: Int?,
    val maxSqft: Int?
)
