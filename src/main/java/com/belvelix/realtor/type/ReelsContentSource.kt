/*
 * Mirrors the ReelsContentSource schema enum: AGENT and EDITORIAL are the known values, and
 * UNKNOWN__ is the fallback.
 */
package com.belvelix.realtor.type

import com.apollographql.apollo3.api.EnumType

enum class ReelsContentSource(val rawValue: String) {
    AGENT("AGENT"),
    EDITORIAL("EDITORIAL"),
    UNKNOWN__("UNKNOWN__");

    companion object {
        /**
         * The schema descriptor names only the two known values, leaving out UNKNOWN__.
         */
        val type: EnumType = EnumType("ReelsContentSource", listOf("AGENT", "EDITORIAL"))

        fun knownValues(): Array<ReelsContentSource> = arrayOf(
            AGENT,
            EDITORIAL,
        )

        /**
         * Matching is exact and case-sensitive, so "AGENT" gives AGENT while "agent" gives
         * UNKNOWN__.
         */
        fun safeValueOf(rawValue: String): ReelsContentSource = values().find { it.rawValue == rawValue } ?: UNKNOWN__
    }
}
