package com.belvelix.realtor_core.javalib.model

/**
 * The listing statuses a search or a listings list can be filtered to; a search holds all four
 * by default.
 */
enum class StatusFilterStyle : FilterStyle {
    FOR_SALE, FOR_RENT, PENDING_CONTINGENT, SOLD_OFF_MARKET
}
