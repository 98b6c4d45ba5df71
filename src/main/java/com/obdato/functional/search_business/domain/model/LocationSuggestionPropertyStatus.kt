/*
 * Parses property-status keys from server suggestions into enum constants, using the same lookup
 * pattern as the area-type enum.
 */
package com.obdato.functional.search_business.domain.model

enum class LocationSuggestionPropertyStatus(val serverKey: String) {
    FOR_RENT("for_rent"),
    FOR_SALE("for_sale"),
    NOT_FOR_SALE("not_for_sale"),
    OFF_MARKET("off_market"),
    RECENTLY_SOLD("recently_sold"),
    UNKNOWN("");

    companion object {
        /**
         * Returns the first constant whose key equals value; null or unknown keys yield UNKNOWN
         * rather than null.
         */
        fun fromServerKey(value: String?): LocationSuggestionPropertyStatus {
            for (enum in entries) {
                if (enum.serverKey == value) {
                    return enum
                }
            }
            return UNKNOWN
        }
    }
}
