/*
 * One median listing price reading, with optional month and year.
 */
package com.obdato.foryou.domain.model

data class HistoricalTrend(
    val homeMedianListingPrice: Double,
    val month: Int?,
    val year: Int?
)
