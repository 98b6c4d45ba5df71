/*
 * Maps server feed-type strings to enum values, falling back to UNKNOWN.
 */
package com.obdato.functional.search_business.data.model

enum class SearchMlsFeedTypeData(private val serverKey: String) {
    SYNDICATOR_UNIT("syndicator unit"),
    SYNDICATOR_COMMUNITY("syndicator community"),
    PMS("pms"),
    UNKNOWN("unknown");

    companion object {
        fun fromServerKey(value: String?): SearchMlsFeedTypeData {
            // Exact, case-sensitive match; null or any unmatched key, e.g. "PMS", yields UNKNOWN.
            return entries.firstOrNull { it.serverKey == value } ?: UNKNOWN
        }
    }

}
