/*
 * Mirrors the ReelsContentStatus schema enum with twelve known statuses plus an UNKNOWN__ fallback
 * for any other string the server sends. The EnumType descriptor, knownValues and the enum entries
 * repeat the same raw strings in the same order. A new status therefore needs an entry, a
 * descriptor name and a knownValues element to appear consistently in all three.
 */
package com.belvelix.realtor.type

import com.apollographql.apollo3.api.EnumType

enum class ReelsContentStatus(val rawValue: String) {
    ACTIVE("ACTIVE"),
    BANNED_USER("BANNED_USER"),
    CONTENT_VIOLATION("CONTENT_VIOLATION"),
    HIDDEN("HIDDEN"),
    IN_REVIEW("IN_REVIEW"),
    MUSIC_REVIEW("MUSIC_REVIEW"),
    PENDING("PENDING"),
    PROCESSED("PROCESSED"),
    PROCESSING_FAILED("PROCESSING_FAILED"),
    PROPERTY_OFF_MARKET("PROPERTY_OFF_MARKET"),
    REJECTED("REJECTED"),
    SUBMITTED("SUBMITTED"),
    UNKNOWN__("UNKNOWN__");

    companion object {
        /**
         * Lists the twelve known names in the same order as knownValues and omits UNKNOWN__; edit
         * both together.
         */
        val type: EnumType = EnumType("ReelsContentStatus", listOf("ACTIVE",
                "BANNED_USER",
                "CONTENT_VIOLATION",
                "HIDDEN",
                "IN_REVIEW",
                "MUSIC_REVIEW",
                "PENDING",
                "PROCESSED",
                "PROCESSING_FAILED",
                "PROPERTY_OFF_MARKET",
                "REJECTED",
                "SUBMITTED"))

        fun knownValues(): Array<ReelsContentStatus> = arrayOf(
            ACTIVE,
            BANNED_USER,
            CONTENT_VIOLATION,
            HIDDEN,
            IN_REVIEW,
            MUSIC_REVIEW,
            PENDING,
            PROCESSED,
            PROCESSING_FAILED,
            PROPERTY_OFF_MARKET,
            REJECTED,
            SUBMITTED,
        )

        /**
         * Scans all thirteen entries, UNKNOWN__ included, so a raw "UNKNOWN__" also maps to
         * UNKNOWN__; "PENDING" maps to PENDING, and "pending" falls back to UNKNOWN__.
         */
        fun safeValueOf(rawValue: String): ReelsContentStatus = values().find { it.rawValue == rawValue } ?: UNKNOWN__
    }
}
