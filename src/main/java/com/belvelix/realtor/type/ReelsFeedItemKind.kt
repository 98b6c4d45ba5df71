/*
 * Mirrors the ReelsFeedItemKind schema enum with three known kinds; any other raw string becomes
 * UNKNOWN__.
 */
package com.belvelix.realtor.type

import com.apollographql.apollo3.api.EnumType

enum class ReelsFeedItemKind(val rawValue: String) {
    AD_SLOT("AD_SLOT"),
    PHOTO_CAROUSEL("PHOTO_CAROUSEL"),
    VIDEO("VIDEO"),
    UNKNOWN__("UNKNOWN__");

    companion object {
        val type: EnumType = EnumType("ReelsFeedItemKind", listOf("AD_SLOT", "PHOTO_CAROUSEL", "VIDEO"))

        fun knownValues(): Array<ReelsFeedItemKind> = arrayOf(
            AD_SLOT,
            PHOTO_CAROUSEL,
            VIDEO,
        )

        /**
         * Compares raw strings exactly, so "VIDEO" gives VIDEO, while an unlisted kind such as
         * "AUDIO" gives UNKNOWN__ rather than an exception.
         */
        fun safeValueOf(rawValue: String): ReelsFeedItemKind = values().find { it.rawValue == rawValue } ?: UNKNOWN__
    }
}
