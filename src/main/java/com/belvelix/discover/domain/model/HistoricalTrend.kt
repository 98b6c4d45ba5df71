/*
 * Holds one median listing price point; the price is required, while month and year may be null.
 */
package com.belvelix.discover.domain.model

data class HistoricalTrend(
    val homeMedianListingPrice: Double,
    val month: Int?,
    val year: Int?
)
