/*
 * Maps commute travel modes to their string values and back.
 */
package com.obdato.functional.search_business.domain.model

enum class CommuteTransportationType(val value: String) {
    CYCLE("cycle"),
    DRIVE("drive"),
    PUBLIC_TRANSPORT("public_transport"),
    WALK("walk"),
    UNKNOWN("");

    companion object {
        fun fromValue(value: String?): CommuteTransportationType {
            // Null or empty input yields UNKNOWN, and so does any string matching no entry
            // exactly, such as "Drive".
            if (value.isNullOrEmpty()) return UNKNOWN
            return entries.find { it.value == value } ?: UNKNOWN
        }
    }
}
