/*
 * Maps commute travel modes to their string keys and back, using UNKNOWN as the fallback entry.
 */
package com.obdato.functional.search_business.data.model

enum class CommuteTransportationTypeData(val transportationType: String) {
    CYCLE("cycle"),
    DRIVE("drive"),
    PUBLIC_TRANSPORT("public_transport"),
    WALK("walk"),
    UNKNOWN("");

    companion object {
        fun fromTransportationType(transportationType: String?): CommuteTransportationTypeData {
            // Null or empty input returns UNKNOWN before any entry is compared.
            if (transportationType.isNullOrEmpty()) {
                return UNKNOWN
            }
            // Matching is exact and case-sensitive, so "Drive" gives UNKNOWN rather than DRIVE.
            return entries.find {
                it.transportationType == transportationType
            } ?: UNKNOWN
        }
    }
}
