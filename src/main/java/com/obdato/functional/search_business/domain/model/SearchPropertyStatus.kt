/*
 * Maps listing status strings to enum entries, falling back to OTHER for any string that matches
 * no entry.
 */
package com.obdato.functional.search_business.domain.model

enum class SearchPropertyStatus(val lower: String) {
    FOR_SALE(lower = "for_sale"),
    FOR_RENT(lower = "for_rent"),
    SOLD(lower = "sold"),
    OFF_MARKET(lower = "off_market"),
    NEW_COMMUNITY(lower = "new_community"),
    READY_TO_BUILD(lower = "ready_to_build"),
    FORECLOSURE(lower = "foreclosure"),
    COMING_SOON(lower = "coming_soon"),
    PENDING(lower = "pending"),
    APPLICATION_CLOSED(lower = "application_closed"),
    CONTINGENT(lower = "contingent"),
    JUST_TAKEN_OFF_MARKET(lower = "just_taken_off_market"),
    NOT_FOR_SALE(lower = "not_for_sale"),
    OTHER(lower = "other");

    companion object {
        /**
         * Matches on lower exactly and case-sensitively, so "for_sale" gives FOR_SALE, while
         * "FOR_SALE", an unlisted string or null all give OTHER.
         */
        fun findByValue(value: String?): SearchPropertyStatus {
            return entries.find { it.lower == value } ?: OTHER
        }
    }
}
