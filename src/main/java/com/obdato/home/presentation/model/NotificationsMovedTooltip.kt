/*
 * A tooltip with fixed text and the value 2 passed to PromotableTooltip, whose id defaults to a
 * fixed string.
 */
package com.obdato.home.presentation.model

import com.belvelix.realtor.rdc_marketing.marketingCommsService.model.PromotableTooltip

class NotificationsMovedTooltip(
    id: String = "notifications_moved_tooltip",
) : PromotableTooltip(
    id,
    "Notifications have moved",
    2,
) {
    /**
     * equals, hashCode and toString read only this copy of the constructor id.
     */
    private val tooltipId: String = id

    companion object {}

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // Equality uses the id alone, so other tooltip types never match.
        if (other !is NotificationsMovedTooltip) return false
        if (tooltipId != other.tooltipId) return false
        return true
    }

    override fun hashCode(): Int = tooltipId.hashCode()

    override fun toString(): String {
        return "NotificationsMovedTooltip(id=$tooltipId)"
    }
}
