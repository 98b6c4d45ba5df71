/*
 * Maps the ReelsContentScope schema enum to Kotlin constants, with UNKNOWN__ standing in for any
 * raw value other than LOCAL and NATIONAL.
 */
package com.belvelix.realtor.type

import com.apollographql.apollo3.api.EnumType

enum class ReelsContentScope(val rawValue: String) {
    LOCAL("LOCAL"),
    NATIONAL("NATIONAL"),
    UNKNOWN__("UNKNOWN__");

    companion object {
        val type: EnumType = EnumType("ReelsContentScope", listOf("LOCAL", "NATIONAL"))

        fun knownValues(): Array<ReelsContentScope> = arrayOf(
            LOCAL,
            NATIONAL,
        )

        /**
         * Searches every entry by raw string; an unmatched value yields UNKNOWN__ instead of
         * throwing.
         */
        fun safeValueOf(rawValue: String): ReelsContentScope = values().find { it.rawValue == rawValue } ?: UNKNOWN__
    }
}
