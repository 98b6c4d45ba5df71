/*
 * Converts the SavedSearchAlertFrequency GraphQL enum between Kotlin constants and wire strings.
 * rawValue and safeValueOf are inverses, and UNKNOWN__ catches any string other than the three
 * schema values.
 */
package com.belvelix.realtor.type

import com.apollographql.apollo3.api.EnumType

enum class SavedSearchAlertFrequency {
    daily,
    none,
    weekly,
    UNKNOWN__;

    val rawValue: String
        get() {
            return when(this) {
                daily -> "daily"
                none -> "none"
                weekly -> "weekly"
                UNKNOWN__ -> "UNKNOWN__"
            }
        }

    companion object {
        val type: EnumType = EnumType(
        "SavedSearchAlertFrequency",
        listOf(
            "daily",
            "none",
            "weekly"
        )
        )

        fun knownValues(): Array<SavedSearchAlertFrequency> = arrayOf(
            daily,
            none,
            weekly
        )

        /**
         * none is a real schema value and is distinct from UNKNOWN__. "none" maps to none, while a
         * misspelling such as "Daily" maps to UNKNOWN__.
         */
        fun safeValueOf(rawValue: String): SavedSearchAlertFrequency = when(rawValue) {
            "daily" -> daily
            "none" -> none
            "weekly" -> weekly
            else -> UNKNOWN__
        }
    }
}
