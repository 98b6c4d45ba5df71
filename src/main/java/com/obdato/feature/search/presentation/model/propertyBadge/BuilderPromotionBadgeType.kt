/*
 * Holds the only type a builder promotion badge can carry.
 */
package com.obdato.feature.search.presentation.model.propertyBadge

enum class BuilderPromotionBadgeType {
    BUILDER_PROMOTION
}
