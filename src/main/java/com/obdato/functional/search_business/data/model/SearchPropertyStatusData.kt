/*
 * Maps property status keys from the server to enum entries and back, with each entry holding its
 * key string.
 */
package com.obdato.functional.search_business.data.model

enum class SearchPropertyStatusData(val serverKey: String) {
    FOR_SALE("for_sale"),
    FOR_RENT("for_rent"),
    SOLD("sold"),
    OFF_MARKET("off_market"),
    NEW_COMMUNITY("new_community"),
    READY_TO_BUILD("ready_to_build"),
    OTHER("other");

    companion object {
        /**
         * Matching is exact and case-sensitive. Because this uses let rather than ?.let, a null
         * value still reaches the lookup, matches no entry and returns OTHER, as does an unmatched
         * key like "For_Sale".
         */
        fun fromServerKey(value: String?): SearchPropertyStatusData {
            return value.let { serverKey ->
                entries.find { it.serverKey == serverKey }
            } ?: OTHER
        }

        fun toServerKey(value: SearchPropertyStatusData): String {
            return value.serverKey
        }
    }
}
