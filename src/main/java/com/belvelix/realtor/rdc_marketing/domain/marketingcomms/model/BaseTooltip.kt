/*
 * Concrete tooltip passing tooltipId and p up as promotableId and priority, so the parent's checks
 * apply.
 */
package com.belvelix.realtor.rdc_marketing.domain.marketingcomms.model

data class BaseTooltip(
    override val message: String,
    val tooltipId: String,
    val p: Int = Promotable.PRIORITY_TOOLTIP_DEFAULT
) : PromotableTooltip(promotableId = tooltipId, message = message, priority = p)
