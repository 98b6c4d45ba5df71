/*
 * Combines a required median listing price and summary with a list of historical median price
 * points.
 */
package com.belvelix.discover.domain.model

data class MarketTrends(
    val homeMedianListingPrice: Double,
    val summary: String,
    val historicalTrends: List<HistoricalTrend>
)
