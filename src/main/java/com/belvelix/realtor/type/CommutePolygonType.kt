package com.belvelix.realtor.type

import com.apollographql.apollo3.api.EnumType

enum class CommutePolygonType(val rawValue: String) {
    /**
     * MultiPolygon
     */
    MultiPolygon("MultiPolygon"),

    /**
     * Polygon
     */
    Polygon("Polygon"),

    /**
     * Constant for unknown enum values
     */
    UNKNOWN__("UNKNOWN__"),
    ;

    /**
     * safeValueOf compares rawValue exactly and is case-sensitive, so "polygon" gives UNKNOWN__.
     */
    companion object {
        val type: EnumType = EnumType(
            name = "CommutePolygonType",
            values = listOf("MultiPolygon", "Polygon")
        )

        /**
         * Holds only the schema values. UNKNOWN__ is missing here and in type, although values()
         * still contains it.
         */
        fun knownValues(): Array<CommutePolygonType> {
            return arrayOf(
                MultiPolygon,
                Polygon
            )
        }

        /**
         * Create a [CommutePolygonType] from its raw value.
         *
         * If the raw value is not known, this methods returns [UNKNOWN__] instead of failing.
         * Use [knownValues] if you need to get all known values.
         */
        fun safeValueOf(rawValue: String): CommutePolygonType = values().find { it.rawValue == rawValue } ?: UNKNOWN__
    }
}
