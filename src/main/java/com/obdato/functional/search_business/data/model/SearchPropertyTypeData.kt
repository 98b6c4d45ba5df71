/*
 * Maps property type keys from the server to enum entries, falling back to UNKNOWN. Unlike the
 * status enum, the key stays private and there is no reverse mapping back to a string.
 */
package com.obdato.functional.search_business.data.model

enum class SearchPropertyTypeData(private val serverKey: String) {
    APARTMENT("apartment"),
    BUILDING("building"),
    COMMERCIAL("commercial"),
    CONDO_TOWNHOME("condo_townhome"),
    CONDO_TOWNHOME_ROWHOME_COOP("condo_townhome_rowhome_coop"),
    CONDOS("condos"),
    COOP("coop"),
    DUPLEX_TRIPLEX("duplex_triplex"),
    FARM("farm"),
    INVESTMENT("investment"),
    LAND("land"),
    MOBILE("mobile"),
    MULTI_FAMILY("multi_family"),
    RENTAL("rental"),
    SINGLE_FAMILY("single_family"),
    TOWNHOMES("townhomes"),

    // Fallback for keys that match no other entry
    UNKNOWN("unknown");

    companion object {
        /**
         * Matching is exact and case-sensitive. A null value still reaches the lookup, finds no
         * entry and yields UNKNOWN.
         */
        fun fromServerKey(value: String?): SearchPropertyTypeData {
            return value.let { serverKey ->
                entries.find { it.serverKey == serverKey }
            } ?: UNKNOWN
        }
    }
}
