/*
 * Carries an agent's listing price range as preformatted text plus a recently sold count.
 */
package com.belvelix.ldplib.data.model

data class ListingStatsDataModel(
    val minFormatted: String?,
    val maxFormatted: String?,
    val recentlySoldCount: Int?
)
