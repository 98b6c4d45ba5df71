/*
 * Lists branding types, each tied to the string key used to look it up.
 */
package com.obdato.functional.search_business.data.model

enum class SearchBrandingTypeData(private val serverKey: String) {
    AGENT("agent"),
    BROKER("broker"),
    BUILDER("builder"),
    COMMUNITY("community"),
    CORPORATION("corporation"),
    MANAGEMENT("management"),
    OFFICE("office"),
    UNKNOWN("UNKNOWN");

    companion object {
        /**
         * Matches exactly and case-sensitively, so "agent" gives AGENT but "Agent" or null gives
         * UNKNOWN; UNKNOWN's own key is upper case, unlike the others.
         */
        fun findByServerKey(value: String?): SearchBrandingTypeData =
            entries.find { it.serverKey == value } ?: UNKNOWN
    }
}
