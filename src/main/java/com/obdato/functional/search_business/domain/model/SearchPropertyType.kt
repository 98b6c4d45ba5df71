/*
 * Lists property types, each carrying one key for server requests and another for deep links. The
 * companion finds entries by server key or ordinal, falling back to UNKNOWN when nothing matches.
 * It also returns fixed groupings of types.
 */
package com.obdato.functional.search_business.domain.model

enum class SearchPropertyType(val serverKey: String, val deepLinkKey: String) {
    APARTMENT(serverKey = "apartment", deepLinkKey = "apartments"),
    BUILDING(serverKey = "building", deepLinkKey = ""),
    COMMERCIAL(serverKey = "commercial", deepLinkKey = ""),
    CONDO_TOWNHOME(serverKey = "condo_townhome", deepLinkKey = ""),
    CONDO_TOWNHOME_ROWHOME_COOP(serverKey = "condo_townhome_rowhome_coop", deepLinkKey = ""),
    CONDOS(serverKey = "condos", deepLinkKey = "condo"),
    CONDOP(serverKey = "condop", deepLinkKey = "condop"),
    COOP(serverKey = "coop", deepLinkKey = "coop"),
    DUPLEX_TRIPLEX(serverKey = "duplex_triplex", deepLinkKey = ""),
    FARM(serverKey = "farm", deepLinkKey = "farms-ranches"),
    INVESTMENT(serverKey = "investment", deepLinkKey = ""),
    LAND(serverKey = "land", deepLinkKey = "land"),
    MOBILE(serverKey = "mobile", deepLinkKey = "mfd-mobile-home"),
    MULTI_FAMILY(serverKey = "multi_family", deepLinkKey = "multi-family-home"),
    RENTAL(serverKey = "rental", deepLinkKey = ""),
    SINGLE_FAMILY(serverKey = "single_family", deepLinkKey = "single-family-home"),
    TOWNHOMES(serverKey = "townhomes", deepLinkKey = "townhome"),
    UNKNOWN(serverKey = "unknown", deepLinkKey = ""),
    ANY(serverKey = "any", deepLinkKey = "");

    companion object {
        /**
         * Returns ordinals, not entries, so the result depends on declaration order. With the
         * current order it gives 18 for ANY and 17 for UNKNOWN, and reordering the entries changes
         * both.
         */
        fun getAnyUnknownOrdinals(): List<Int> {
            return listOf(ANY.ordinal, UNKNOWN.ordinal)
        }

        /**
         * Finds the entry at that ordinal. For example, 15 gives "single_family", while null, -1
         * or 19 fall back to "unknown".
         */
        fun serverKeyForOrdinal(value: Int?): String {
            return SearchPropertyType.entries.find { it.ordinal == value }?.serverKey ?: UNKNOWN.serverKey
        }

        /**
         * Matches serverKey exactly and case-sensitively, so "condos" gives CONDOS, while
         * "Condos", null or an unlisted string give UNKNOWN.
         */
        fun findByServerKey(value: String?): SearchPropertyType {
            return entries.find { it.serverKey == value } ?: UNKNOWN
        }

        /**
         * Builds a fixed order of nine types.
         */
        fun getPrimaryTypes(): List<SearchPropertyType> {
            return listOf(
                SINGLE_FAMILY,
                CONDOS,
                TOWNHOMES,
                MULTI_FAMILY,
                MOBILE,
                FARM,
                LAND,
                COOP,
                CONDOP
            )
        }

        /**
         * Compared with getPrimaryTypes, this adds APARTMENT, puts it first, and drops
         * MULTI_FAMILY, MOBILE, FARM and LAND.
         */
        fun getSecondaryTypes(): List<SearchPropertyType> {
            return listOf(
                APARTMENT,
                TOWNHOMES,
                CONDOS,
                COOP,
                CONDOP,
                SINGLE_FAMILY
            )
        }

        fun getNoTypes(): List<SearchPropertyType> {
            return listOf()
        }

    }
}
