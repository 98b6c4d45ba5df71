/*
 * Converts the SavedPropertyFilterStatus GraphQL enum between Kotlin constants and wire strings.
 * rawValue goes one way and safeValueOf the other, and UNKNOWN__ absorbs any string outside the
 * five listed values.
 */
package com.belvelix.realtor.type

import com.apollographql.apollo3.api.EnumType

enum class SavedPropertyFilterStatus {
    for_rent,
    for_sale,
    new_community,
    pending,
    sold,
    UNKNOWN__;

    val rawValue: String
        get() {
            return when(this) {
                for_rent -> "for_rent"
                for_sale -> "for_sale"
                new_community -> "new_community"
                pending -> "pending"
                sold -> "sold"
                UNKNOWN__ -> "UNKNOWN__"
            }
        }

    companion object {
        val type: EnumType = EnumType(
        "SavedPropertyFilterStatus",
        listOf(
            "for_rent",
            "for_sale",
            "new_community",
            "pending",
            "sold"
        )
        )

        /**
         * Lists the five schema values in declaration order and leaves out UNKNOWN__, which the
         * EnumType list above also omits.
         */
        fun knownValues(): Array<SavedPropertyFilterStatus> = arrayOf(
            for_rent,
            for_sale,
            new_community,
            pending,
            sold
        )

        /**
         * Unlike SavedPropertyStatus, this also accepts pending and sold. For example, "pending"
         * maps to pending here but to UNKNOWN__ in SavedPropertyStatus.safeValueOf.
         */
        fun safeValueOf(rawValue: String): SavedPropertyFilterStatus = when(rawValue) {
            "for_rent" -> for_rent
            "for_sale" -> for_sale
            "new_community" -> new_community
            "pending" -> pending
            "sold" -> sold
            else -> UNKNOWN__
        }
    }
}
