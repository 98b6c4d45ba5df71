/*
 * Picks one time estimate from a map of home values, using a private helper that finds the lowest
 * non-null value inside one entry.
 */
package com.belvelix.ldplib.domain.model

// Lowest time estimate of the last home value that has one
fun HomeValueCardModel.minTimeEstimate(homeValuesMap: Map<*, HomeValueData>?): Int? {
    // Each entry that has an estimate replaces the running result, so entry minimums of 3 then 5
    // give 5; a null or empty map gives null.
    return homeValuesMap?.takeIf { it.isNotEmpty() }?.values?.fold(null) { currentMin: Int?, homeValue: HomeValueData ->
        minEstimate(
            homeValue
        ) ?: currentMin
    }
}

private fun minEstimate(homeValue: HomeValueData): Int? {
    // A null estimate list, or one with only null values, gives null.
    return homeValue.estimateData?.fold(null) { currentMin: Int?, timeEstimatePrice: TimeEstimateData ->
        val value = timeEstimatePrice.value
        if (value != null) {
            if (currentMin == null) {
                value
            } else {
                minOf(currentMin, value)
            }
        } else currentMin
    }
}
