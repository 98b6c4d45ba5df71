package com.belvelix.realtor.rdc_marketing.domain.marketingcomms.model

/**
 * Enumerates supported promotable types.
 */
sealed interface PromotableType {
    /** Braze in-app message promotable. */
    data object InAppMessage : PromotableType
    /** Tooltip promotable. */
    data object Tooltip : PromotableType
}
