package com.belvelix.realtor.rdc_marketing.marketingCommsService.model

/**
 * Default tooltip implementation.
 */
public data class BaseTooltip(
    override val message: String,
    val tooltipId: String,
    val p: Int = Promotable.PRIORITY_TOOLTIP_DEFAULT
) : PromotableTooltip(
    promotableId = tooltipId,
    message = message,
    priority = p,
)
