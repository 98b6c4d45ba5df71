/*
 * Converts a list of historical listing-price trends into chart inputs: a price map keyed by year
 * and month, a padded y-axis maximum, a count of distinct years and the latest median price. Every
 * function reads the list in the order the caller gives.
 */
package com.belvelix.realtor.common.ui.components.helpers

import com.belvelix.realtor.common.ui.components.uimodels.HistoricalTrendsUiModel
import java.time.YearMonth

const val DEFAULT_MAX_VALUE = 100_000

/**
 * Throws NoSuchElementException on an empty list; for example, a highest price of 450000 gives an
 * axis maximum of 550000.0.
 */
fun getYAxisMaxValue(historicalTrends: List<HistoricalTrendsUiModel>): Float {
    var max = historicalTrends.maxOf { it.homeMedianListingPrice }
    max += DEFAULT_MAX_VALUE
    return max.toFloat()
}

fun toVicoChartData(historicalTrends: List<HistoricalTrendsUiModel>): Map<YearMonth, Double> {
    // A duplicate year and month keeps only the last entry, and a month outside 1 to 12 makes
    // YearMonth.of throw.
    return historicalTrends.associate {
        YearMonth.of(it.year, it.month) to it.homeMedianListingPrice
    }
}

fun getDistinctNumberOfYears(historicalTrends: List<HistoricalTrendsUiModel>) =
    historicalTrends.distinctBy { it.year }.size

/**
 * Returns 0 for an empty list.
 */
fun getLastMedianPrice(historicalTrends: List<HistoricalTrendsUiModel>) =
    historicalTrends.lastOrNull()?.homeMedianListingPrice ?: 0

/**
 * The month is not zero-padded, so year 2023 and month 4 give "2023-4".
 */
fun getYearAndMonthAsString(marketHistory: HistoricalTrendsUiModel) =
    "${marketHistory.year}-${marketHistory.month}"
