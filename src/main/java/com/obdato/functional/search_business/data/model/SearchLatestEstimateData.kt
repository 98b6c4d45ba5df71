/*
 * Holds an optional estimate value and an optional best-home-value flag.
 */
package com.obdato.functional.search_business.data.model

data class SearchLatestEstimateData(
    val estimate: Int?,
    val isBestHomeValue: Boolean?
)
