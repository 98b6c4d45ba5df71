package com.belvelix.realtor.type

import com.apollographql.apollo3.api.EnumType

enum class FilterTypeInput(val rawValue: String) {
    BATHS("BATHS"),
    BEDS("BEDS"),
    LIST_PRICE("LIST_PRICE"),
    SQFT("SQFT"),
    /**
     *  Auto generated constant for unknown enum values
     */
    UNKNOWN__("UNKNOWN__");
    companion object {
        /**
         * These are the four schema names, and UNKNOWN__ is kept out of this list.
         */
        val type: EnumType = EnumType(
            name = "FilterTypeInput",
            values = listOf(
            "BATHS",
            "BEDS",
            "LIST_PRICE",
            "SQFT"
            )
        )
        /**
         * This omits UNKNOWN__.
         */
        fun knownValues(): Array<FilterTypeInput> = arrayOf(
            BATHS,
            BEDS,
            LIST_PRICE,
            SQFT
            )

        /**
         *  Safe method to get a [FilterTypeInput] from its [rawValue] property
         *  @param rawValue the raw value, as presented by the server
         *  @return the entry in [knownValues] having [rawValue] as [FilterTypeInput.rawValue],
         *  or [FilterTypeInput.UNKNOWN__] if no value in [knownValues] match [rawValue]
         */
        fun safeValueOf(rawValue: String): FilterTypeInput = FilterTypeInput.values().firstOrNull {
            // The match is case-sensitive, so "beds" yields UNKNOWN__ while "BEDS" yields BEDS. No
            // input makes this throw.
            it.rawValue == rawValue
        } ?: UNKNOWN__
    }
}
