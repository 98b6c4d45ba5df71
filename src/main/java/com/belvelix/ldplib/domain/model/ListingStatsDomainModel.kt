/*
 * Holds a listing's min and max as preformatted strings and a recently sold count, each nullable.
 */
package com.belvelix.ldplib.domain.model

data class ListingStatsDomainModel(
    val minFormatted: String?,
    val maxFormatted: String?,
    val recentlySoldCount: Int?
)
