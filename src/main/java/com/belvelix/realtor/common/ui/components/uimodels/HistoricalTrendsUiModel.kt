package com.belvelix.realtor.common.ui.components.uimodels

/**
 * One point of a market's history: the median listing price of a month.
 */
data class HistoricalTrendsUiModel(
    val homeMedianListingPrice: Double,
    val month: Int,
    val year: Int,
)
