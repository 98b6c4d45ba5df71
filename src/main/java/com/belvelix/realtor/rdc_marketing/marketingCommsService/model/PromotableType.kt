/*
 * Tags that tell tooltips apart from in-app messages.
 */
package com.belvelix.realtor.rdc_marketing.marketingCommsService.model

public sealed interface PromotableType {
    public data object Tooltip : PromotableType
    public data object InAppMessage : PromotableType
}
