/*
 * Converts the SavedPropertyStatus GraphQL enum, which has three schema values, between Kotlin
 * constants and wire strings. safeValueOf reverses rawValue, and UNKNOWN__ stands for any other
 * string.
 */
package com.belvelix.realtor.type

import com.apollographql.apollo3.api.EnumType

enum class SavedPropertyStatus {
    for_rent,
    for_sale,
    new_community,
    UNKNOWN__;

    /**
     * UNKNOWN__ yields the string "UNKNOWN__", and safeValueOf reads that back as UNKNOWN__
     * through its else branch, so every constant survives a round trip.
     */
    val rawValue: String
        get() {
            return when(this) {
                for_rent -> "for_rent"
                for_sale -> "for_sale"
                new_community -> "new_community"
                UNKNOWN__ -> "UNKNOWN__"
            }
        }

    companion object {
        val type: EnumType = EnumType(
        "SavedPropertyStatus",
        listOf(
            "for_rent",
            "for_sale",
            "new_community"
        )
        )

        fun knownValues(): Array<SavedPropertyStatus> = arrayOf(
            for_rent,
            for_sale,
            new_community
        )

        fun safeValueOf(rawValue: String): SavedPropertyStatus = when(rawValue) {
            "for_rent" -> for_rent
            "for_sale" -> for_sale
            "new_community" -> new_community
            else -> UNKNOWN__
        }
    }
}
