/*
 * Names two analytics event kinds: a modal impression and a not-for-sale lead.
 */
package com.belvelix.leadform.sellers.veteransunited.presentation.model

enum class SellersVUAnalyticsEventType {
    MODAL_IMPRESSION,
    NOT_FOR_SALE_LEAD
}
