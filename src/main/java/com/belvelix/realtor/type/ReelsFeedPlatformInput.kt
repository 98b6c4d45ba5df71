/*
 * Mirrors the ReelsFeedPlatformInput schema enum: ANDROID, IOS and WEB are known, and UNKNOWN__
 * absorbs anything else.
 */
package com.belvelix.realtor.type

import com.apollographql.apollo3.api.EnumType

enum class ReelsFeedPlatformInput(val rawValue: String) {
    ANDROID("ANDROID"),
    IOS("IOS"),
    WEB("WEB"),
    UNKNOWN__("UNKNOWN__");

    companion object {
        val type: EnumType = EnumType("ReelsFeedPlatformInput", listOf("ANDROID", "IOS", "WEB"))

        fun knownValues(): Array<ReelsFeedPlatformInput> = arrayOf(
            ANDROID,
            IOS,
            WEB,
        )

        /**
         * Exact, case-sensitive match over all entries; "ios" returns UNKNOWN__, not IOS, because
         * only "IOS" matches.
         */
        fun safeValueOf(rawValue: String): ReelsFeedPlatformInput = values().find { it.rawValue == rawValue } ?: UNKNOWN__
    }
}
