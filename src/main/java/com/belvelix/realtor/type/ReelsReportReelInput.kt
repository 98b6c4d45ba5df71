/*
 * Pairs a reason_id with a reel_id as non-null strings, compared by value as a data class.
 */
package com.belvelix.realtor.type

data class ReelsReportReelInput(
    val reason_id: String,
    val reel_id: String
)
