/*
 * Lists advertiser types, each tied to the string key used to look it up.
 */
package com.obdato.functional.search_business.data.model

enum class SearchAdvertiserTypeData(private val serverKey: String) {
    SELLER("seller"),
    CO_SELLER("co_seller"),
    BUYER("buyer"),
    CO_BUYER("co_buyer"),
    COMMUNITY("community"),
    MANAGEMENT("management"),
    UNKNOWN("unknown");

    companion object {
        /**
         * Matches the key exactly and case-sensitively, so "buyer" gives BUYER but "Buyer", null
         * or an unlisted key gives UNKNOWN.
         */
        fun findByServerKey(value: String?): SearchAdvertiserTypeData =
            entries.find { it.serverKey == value } ?: UNKNOWN
    }
}
