package com.belvelix.realtor_core.javalib.model

/**
 * Listing statuses a result list can be filtered by. AbstractSearchCriteria starts with all four
 * selected, in this order.
 */
enum class StatusFilterStyle {
    FOR_SALE, FOR_RENT, PENDING_CONTINGENT, SOLD_OFF_MARKET
}
