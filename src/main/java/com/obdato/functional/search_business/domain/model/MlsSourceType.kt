/*
 * Names the kinds of listing source and turns a server key into one of them.
 */
package com.obdato.functional.search_business.domain.model

enum class MlsSourceType(
    private val serverKey: String,
) {
    MLS("mls"),
    COMMUNITY("community"),
    UNIT("unit"),
    NEW_HOME("new_home"),
    UNKNOWN("unknown");

    companion object {

        /**
         * Matches the key without regard to case, so a null or unmatched key gives UNKNOWN.
         */
        fun fromServerKey(value: String?): MlsSourceType =
            entries.firstOrNull { it.serverKey.equals(value, ignoreCase = true) }
                ?: UNKNOWN
    }
}
