/*
 * Twelve bare constants with no fields or methods; ordinals follow declaration order.
 */
package com.belvelix.leadform.util

enum class SellersAnalyticsEventBuilderProperty {
    LEAD_GUID,
    LEAD_DELIVERY,
    LEAD_PLACEMENT,
    LINK_NAME,
    DYNAMIC_MODULES,
    MODAL_NAME,
    MODAL_TRIGGER,
    NOT_FOR_SALE_LEADS,
    SELLERS_MARKET_PLACE_PARTNERS,
    PAGE_NAME,
    LDP_PROPERTY_STATUS,
    DYNAMIC_ELEMENTS
}
