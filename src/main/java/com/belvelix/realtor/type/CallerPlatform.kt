package com.belvelix.realtor.type

import com.apollographql.apollo3.api.EnumType

/**
 * The caller a query names for platform-dependent fields such as lead_attributes(caller:).
 */
enum class CallerPlatform(val rawValue: String) {
    native_android("native_android"),
    /**
     * Constant for unknown enum values
     */
    UNKNOWN__("UNKNOWN__"),
    ;

    companion object {
        val type: EnumType = EnumType(
            name = "CallerPlatform",
            values = listOf("native_android")
        )

        fun knownValues() = arrayOf(native_android)

        fun safeValueOf(rawValue: String) = values().firstOrNull { it.rawValue == rawValue } ?: UNKNOWN__
    }
}
