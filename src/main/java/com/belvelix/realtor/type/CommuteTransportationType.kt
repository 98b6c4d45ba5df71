package com.belvelix.realtor.type

import com.apollographql.apollo3.api.EnumType

/**
 * Entry names are lowercase to match the schema strings, because safeValueOf compares rawValue
 * case-sensitively: "Walk" gives UNKNOWN__.
 */
enum class CommuteTransportationType(val rawValue: String) {
    cycle("cycle"),

    /**
     * drive
     */
    drive("drive"),

    /**
     * public_transport
     */
    public_transport("public_transport"),

    /**
     * walk
     */
    walk("walk"),

    /**
     * Constant for unknown enum values
     */
    UNKNOWN__("UNKNOWN__"),
    ;

    companion object {
        /**
         * The order here matches knownValues, and UNKNOWN__ is never listed as a schema value.
         */
        val type: EnumType = EnumType(
            name = "CommuteTransportationType",
            values = listOf("cycle", "drive", "public_transport", "walk")
        )

        fun knownValues(): Array<CommuteTransportationType> {
            return arrayOf(
                cycle,
                drive,
                public_transport,
                walk
            )
        }

        /**
         * Create a [CommuteTransportationType] from its raw value.
         *
         * If the raw value is not known, this methods returns [UNKNOWN__] instead of failing.
         * Use [knownValues] if you need to get all known values.
         */
        fun safeValueOf(rawValue: String): CommuteTransportationType =
            values().find { it.rawValue == rawValue } ?: UNKNOWN__
    }
}
