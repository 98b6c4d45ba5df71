package com.obdato.functional.search_business.domain.model

enum class SearchBrandingType(private val serverKey: String) {
    AGENT("agent"),
    BROKER("broker"),
    BUILDER("builder"),
    COMMUNITY("community"),
    CORPORATION("corporation"),
    MANAGEMENT("management"),
    OFFICE("office"),
    /**
     * Uppercase key; lowercase input still reaches UNKNOWN through the fallback.
     */
    UNKNOWN("UNKNOWN");

    companion object {
        // Exact match on the server key; unmatched values map to UNKNOWN.
        fun fromServerKey(value: String?): SearchBrandingType {
            // Case matters: "Agent" yields UNKNOWN.
            return entries.firstOrNull { it.serverKey == value }
                ?: UNKNOWN
        }
    }
}
