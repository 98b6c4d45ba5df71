/*
 * Holds one source's current estimate with its earliest, last-year and forecast change rates,
 * serializable as a whole.
 */
package com.belvelix.ldplib.domain.model

import java.io.Serializable

data class ComparativeData(
    val sourceName: String,
    val currentEstimate: String,
    val earliestEstimateChange: EstimateChangeRate,
    val lastYearEstimateChange: EstimateChangeRate,
    val forecastEstimateChange: EstimateChangeRate
) : Serializable
