/*
 * Carries market trend data ready for display: median price and summary as preformatted strings,
 * history rows, and a Vico chart model whose float x values map back to months through
 * xValuesToDates.
 */
package com.belvelix.realtor.common.ui.components.uimodels

import com.patrykandpatrick.vico.core.entry.ChartEntryModel
import java.time.YearMonth

data class MarketTrendsUiModel(
    val homeMedianListingPrice: String,
    val summary: String,
    val historicalTrends: List<HistoricalTrendsUiModel>,
    val chartEntryModel: ChartEntryModel,
    val xValuesToDates: Map<Float, YearMonth>
)
