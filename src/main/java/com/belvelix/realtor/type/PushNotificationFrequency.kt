/*
 * Turns raw strings into notification-frequency constants, returning UNKNOWN__ instead of failing
 * when a string matches no known value.
 */
package com.belvelix.realtor.type

import com.apollographql.apollo3.api.EnumType

enum class PushNotificationFrequency(
    val rawValue: String,
) {
    daily("daily"),
    realtime("realtime"),
    /**
     * Fallback constant for unknown enum values
     */
    UNKNOWN__("UNKNOWN__"),
    ;

    companion object {
        /**
         * Only "daily" and "realtime" are registered here, not the fallback.
         */
        val type: EnumType = EnumType("PushNotificationFrequency", listOf("daily", "realtime"))

        fun knownValues(): Array<com.belvelix.realtor.type.PushNotificationFrequency> = arrayOf(daily, realtime)

        /**
         * Checks each constant's rawValue for an exact match; "Daily" with a capital letter finds
         * none and returns UNKNOWN__.
         */
        fun safeValueOf(rawValue: String): com.belvelix.realtor.type.PushNotificationFrequency {
            for (v in values()) {
                if (v.rawValue == rawValue) return v
            }
            return UNKNOWN__
        }
    }
}
