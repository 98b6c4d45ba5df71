/*
 * Base for tooltip promotables: it fixes the type to Tooltip, makes the id and priority final, and
 * rejects blank ids and negative priorities when an instance is built.
 */
package com.belvelix.realtor.rdc_marketing.marketingCommsService.model

public abstract class PromotableTooltip(
    promotableId: String,
    open val message: String,
    priority: Int = Promotable.PRIORITY_TOOLTIP_DEFAULT,
) : Promotable {
    final override val type: PromotableType = PromotableType.Tooltip
    final override val promotableId: String = promotableId
    final override val priority: Int = priority

    init {
        require(promotableId.isNotBlank()) { "Tooltip id must not be blank" }
        require(priority >= 0) { "Tooltip priority must be >= 0" }
    }
}
