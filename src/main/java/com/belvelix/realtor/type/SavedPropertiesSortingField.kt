/*
 * Converts the SavedPropertiesSortingField GraphQL enum between Kotlin constants and wire strings.
 * rawValue gives the string for a constant, and safeValueOf maps a string back, with UNKNOWN__
 * taking any value not listed.
 */
package com.belvelix.realtor.type

import com.apollographql.apollo3.api.EnumType

enum class SavedPropertiesSortingField {
    price,
    updated_date,
    UNKNOWN__;

    val rawValue: String
        get() {
            return when(this) {
                price -> "price"
                updated_date -> "updated_date"
                UNKNOWN__ -> "UNKNOWN__"
            }
        }

    companion object {
        val type: EnumType = EnumType(
        "SavedPropertiesSortingField",
        listOf(
            "price",
            "updated_date"
        )
        )

        fun knownValues(): Array<SavedPropertiesSortingField> = arrayOf(
            price,
            updated_date
        )

        /**
         * Matching is exact and case-sensitive, so "PRICE" falls to the else branch and yields
         * UNKNOWN__.
         */
        fun safeValueOf(rawValue: String): SavedPropertiesSortingField = when(rawValue) {
            "price" -> price
            "updated_date" -> updated_date
            else -> UNKNOWN__
        }
    }
}
