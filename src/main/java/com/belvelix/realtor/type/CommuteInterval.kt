package com.belvelix.realtor.type

import com.apollographql.apollo3.api.EnumType

/**
 * Entry names start with an underscore because a Kotlin identifier cannot start with a digit. The
 * rawValue keeps the schema string, so _30 maps to "_30".
 */
enum class CommuteInterval(val rawValue: String) {
    /**
     * _10
     */
    _10("_10"),

    /**
     * _20
     */
    _20("_20"),

    /**
     * _30
     */
    _30("_30"),

    /**
     * _40
     */
    _40("_40"),

    /**
     * _50
     */
    _50("_50"),

    /**
     * _60
     */
    _60("_60"),

    /**
     * Constant for unknown enum values
     */
    UNKNOWN__("UNKNOWN__"),
    /**
     * The semicolon ends the entry list so the companion object can follow it.
     */
    ;

    companion object {
        val type: EnumType = EnumType(
            name = "CommuteInterval",
            values = listOf("_10", "_20", "_30", "_40", "_50", "_60")
        )

        /**
         * Leaves out UNKNOWN__, which is only a client-side fallback.
         */
        fun knownValues(): Array<CommuteInterval> {
            return arrayOf(
                _10,
                _20,
                _30,
                _40,
                _50,
                _60
            )
        }

        /**
         * Create a [CommuteInterval] from its raw value.
         *
         * If the raw value is not known, this methods returns [UNKNOWN__] instead of failing.
         * Use [knownValues] if you need to get all known values.
         */
        fun safeValueOf(rawValue: String): CommuteInterval = values().find { it.rawValue == rawValue } ?: UNKNOWN__
    }
}
