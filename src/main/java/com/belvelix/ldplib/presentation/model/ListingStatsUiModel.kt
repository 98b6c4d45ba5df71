/*
 * Listing stats for display; the formatted range and the sold count are both nullable and have no
 * defaults.
 */
package com.belvelix.ldplib.presentation.model

data class ListingStatsUiModel(
    val rangeFormatted: String?,
    val recentlySoldCount: Int?
)
