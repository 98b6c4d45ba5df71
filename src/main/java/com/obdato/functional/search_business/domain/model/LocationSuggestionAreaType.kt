/*
 * Maps area-type keys sent by the server to enum constants, each also carrying a separate logging
 * string that can differ from the key, as with POSTAL_CODE and SCHOOL.
 */
package com.obdato.functional.search_business.domain.model

enum class LocationSuggestionAreaType(val serverKey: String, val logString: String) {
    ADDRESS("address", "address"),
    CITY("city", "city"),
    COUNTY("county", "county"),
    NEIGHBORHOOD("neighborhood", "neighborhood"),
    PARK("park", "park"),
    POSTAL_CODE("postal_code", "postalCode"),
    SCHOOL("school", "schools"),
    SCHOOL_DISTRICT("school_district", "district"),
    STATE("state", "state"),
    STREET("street", "street"),
    UNIVERSITY("university", "university"),
    UNKNOWN("", "");

    companion object {
        /**
         * Scans entries in declaration order; a null or unmatched key falls through to UNKNOWN, so
         * the result is never null.
         */
        fun fromServerKey(value: String?): LocationSuggestionAreaType {
            for (enum in entries) {
                if (enum.serverKey == value) {
                    return enum
                }
            }
            return UNKNOWN
        }
    }
}
