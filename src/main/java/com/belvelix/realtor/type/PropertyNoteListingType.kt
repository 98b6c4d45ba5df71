/*
 * Maps raw strings to listing-type constants, with UNKNOWN__ standing in for any string that
 * matches none, so lookup never throws.
 */
package com.belvelix.realtor.type

import com.apollographql.apollo3.api.EnumType

enum class PropertyNoteListingType(
    val rawValue: String,
) {
    for_rent("for_rent"),
    for_sale("for_sale"),
    new_community("new_community"),
    /**
     * Fallback constant for unknown enum values
     */
    UNKNOWN__("UNKNOWN__"),
    ;

    companion object {
        /**
         * The EnumType lists only the three known raw values and leaves out UNKNOWN__.
         */
        val type: EnumType = EnumType("PropertyNoteListingType", listOf("for_rent", "for_sale", "new_community"))

        /**
         * Returns the same three known constants without UNKNOWN__, unlike values().
         */
        fun knownValues(): Array<com.belvelix.realtor.type.PropertyNoteListingType> = arrayOf(for_rent, for_sale, new_community)

        /**
         * Compares rawValue exactly and case-sensitively, in declaration order; for example
         * "FOR_RENT" matches nothing and yields UNKNOWN__.
         */
        fun safeValueOf(rawValue: String): com.belvelix.realtor.type.PropertyNoteListingType {
            for (v in values()) {
                if (v.rawValue == rawValue) return v
            }
            return UNKNOWN__
        }
    }
}
