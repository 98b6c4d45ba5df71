/*
 * Sealed union of four badge families, each wrapping its own type enum or sealed interface, so a
 * when over PropertyBadge can be exhaustive.
 */
package com.obdato.functional.search_business.data.model.propertyBadge

sealed interface PropertyBadge {
    data class SpotlightBadge(
        val type: SpotlightPromotedBadgeType,
    ) : PropertyBadge

    data class BuilderPromotionBadge(
        val type: BuilderPromotionBadgeType,
    ) : PropertyBadge

    data class ActivityBadge(
        val type: ActivityBadgeType,
    ) : PropertyBadge

    data class OpportunityBadge(
        val type: OpportunityBadgeType,
    ) : PropertyBadge
}
