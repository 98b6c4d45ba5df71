/*
 * Maps server keys to advertiser roles through fromServerKey, which falls back to UNKNOWN instead
 * of returning null.
 */
package com.obdato.functional.search_business.domain.model

enum class SearchAdvertiserType(private val serverKey: String) {
    SELLER("seller"),
    CO_SELLER("co_seller"),
    BUYER("buyer"),
    CO_BUYER("co_buyer"),
    COMMUNITY("community"),
    MANAGEMENT("management"),
    UNKNOWN("unknown");

    companion object {
        // Case-insensitive match on the server key; unmatched values map to UNKNOWN.
        fun fromServerKey(value: String?): SearchAdvertiserType {
            // Example: "CO_SELLER" finds CO_SELLER, while null or "agent" matches no entry and
            // yields UNKNOWN.
            return entries.firstOrNull { it.serverKey.equals(value, ignoreCase = true) }
                ?: UNKNOWN
        }
    }
}
