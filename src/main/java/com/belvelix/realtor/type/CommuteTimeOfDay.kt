package com.belvelix.realtor.type

import com.apollographql.apollo3.api.EnumType

/**
 * The underscore prefix lets numeric schema names serve as Kotlin identifiers.
 */
enum class CommuteTimeOfDay(val rawValue: String) {
    /**
     * _120
     */
    _120("_120"),

    /**
     * _990
     */
    _990("_990"),

    /**
     * Constant for unknown enum values
     */
    UNKNOWN__("UNKNOWN__"),
    ;

    companion object {
        val type: EnumType = EnumType(
            name = "CommuteTimeOfDay",
            values = listOf("_120", "_990")
        )

        /**
         * Any string other than these two, such as "_121", makes safeValueOf return UNKNOWN__
         * instead of throwing.
         */
        fun knownValues(): Array<CommuteTimeOfDay> {
            return arrayOf(
                _120,
                _990
            )
        }

        /**
         * Create a [CommuteTimeOfDay] from its raw value.
         *
         * If the raw value is not known, this methods returns [UNKNOWN__] instead of failing.
         * Use [knownValues] if you need to get all known values.
         */
        fun safeValueOf(rawValue: String): CommuteTimeOfDay = values().find { it.rawValue == rawValue } ?: UNKNOWN__
    }
}
