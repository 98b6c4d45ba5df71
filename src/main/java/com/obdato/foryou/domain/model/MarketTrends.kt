/*
 * Current median listing price, a summary, and a list of possibly null past trend points.
 */
package com.obdato.foryou.domain.model

data class MarketTrends(
    val homeMedianListingPrice: Double,
    val summary: String,
    val historicalTrends: List<HistoricalTrend?>
)
