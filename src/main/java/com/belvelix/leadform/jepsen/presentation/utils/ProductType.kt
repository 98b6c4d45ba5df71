package com.belvelix.leadform.jepsen.presentation.utils

/**
 * Product identifiers whose product strings are compared against the productType arguments used by
 * lead-form mappers.
 */
enum class ProductType(val product: String) {
    DEFAULT("default"),
    OFFMARKET_DEFAULT("offmarket"),
    CONNECTION_PLUS("connections-plus"),
    MARKET_VIP("market-vip"),
    VETERANS_UNITED("veterans-united"),
    MORTGAGE_RESEARCH_CENTER_ANYWHERE("mortgage-research-center-anywhere"),
    READY_CONNECT_CONCIERGE("ready-connect-concierge")
}
