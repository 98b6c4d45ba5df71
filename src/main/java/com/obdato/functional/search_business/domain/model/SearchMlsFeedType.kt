/*
 * Maps a server feed-type key onto one of four enum entries.
 */
package com.obdato.functional.search_business.domain.model

enum class SearchMlsFeedType(private val serverKey: String) {
    SYNDICATOR_UNIT("syndicator unit"),
    SYNDICATOR_COMMUNITY("syndicator community"),
    PMS("pms"),
    UNKNOWN("unknown");

    companion object {
        /**
         * Case is ignored, so "PMS" gives PMS; null or unmatched keys give UNKNOWN.
         */
        fun fromServerKey(value: String?): SearchMlsFeedType =
            entries.firstOrNull { it.serverKey.equals(value, ignoreCase = true) } ?: UNKNOWN
    }
}
