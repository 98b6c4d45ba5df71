package com.obdato.feature.search.presentation.model.propertyBadge

/**
 * Represents additional information about the property.
 *
 * For example:
 *
 * - If this is a newly built property from the builder promotion.
 */
sealed interface PropertyBadge {

    /**
     * Only opportunity and builder promotion badges are wrapped here; ActivityBadgeType is not.
     */
    data class OpportunityBadge(val type: OpportunityBadgeType) : PropertyBadge
    data class BuilderPromotionBadge(val type: BuilderPromotionBadgeType) : PropertyBadge
}
