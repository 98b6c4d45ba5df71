package com.belvelix.realtor.rdc_marketing.domain.marketingcomms.model

/**
 * Represents a tooltip that can be promoted by marketing communications.
 *
 * @property promotableId tooltip id
 * @property message tooltip message
 * @property priority priority value for ordering
 */
abstract class PromotableTooltip(
    final override val promotableId: String,
    open val message: String,
    final override val priority: Int = Promotable.PRIORITY_TOOLTIP_DEFAULT
) : Promotable {

    /**
     * These checks run for every subclass, so a valid priority lies in 0..Int.MAX_VALUE.
     */
    init {
        require(promotableId.isNotBlank()) { "Tooltip id must not be blank" }
        require(priority >= 0) { "Tooltip priority must be >= 0" }
    }

    /**
     * This is final, so subclasses cannot report another type.
     */
    final override val type: PromotableType = PromotableType.Tooltip
}
