/*
 * Maps listing source keys from the server to enum entries, and serverKey is private, so
 * fromServerKey is the only way to use it.
 */
package com.obdato.functional.search_business.data.model

enum class MlsSourceTypeData(private val serverKey: String) {
    MLS("mls"),
    COMMUNITY("community"),
    UNIT("unit"),
    NEW_HOME("new_home"),
    UNKNOWN("unknown");

    companion object {
        fun fromServerKey(serverKey: String?): MlsSourceTypeData {
            // A null or unrecognized key such as "condo" finds no entry and gives UNKNOWN, and
            // "unknown" gives UNKNOWN too.
            return entries.find { it.serverKey == serverKey } ?: UNKNOWN
        }
    }
}
