/*
 * Lists the fields that tracker property pairs can target, and each constant is matched to one
 * builder setter.
 */
package com.belvelix.leadform.sellers.veteransunited.utils

enum class AnalyticsEventBuilderProperty {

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
}
