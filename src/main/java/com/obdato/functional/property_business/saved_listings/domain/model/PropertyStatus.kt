/*
 * Domain listing statuses; the mapper yields only seven of these, defaulting unmatched values to
 * FOR_SALE.
 */
package com.obdato.functional.property_business.saved_listings.domain.model

enum class PropertyStatus {
    FOR_SALE,
    FOR_RENT,
    SOLD,
    OFF_MARKET,
    NEW_COMMUNITY,
    READY_TO_BUILD,
    FORECLOSURE,
    COMING_SOON,
    PENDING,
    APPLICATION_CLOSED,
    CONTINGENT,
    JUST_TAKEN_OFF_MARKET,
    NOT_FOR_SALE,
    OTHER
}
