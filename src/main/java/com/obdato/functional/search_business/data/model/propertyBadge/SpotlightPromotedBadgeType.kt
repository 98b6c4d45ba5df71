/*
 * Holds a single spotlight promotion kind, used by PropertyBadge.SpotlightBadge.
 */
package com.obdato.functional.search_business.data.model.propertyBadge

enum class SpotlightPromotedBadgeType {
    SPOTLIGHT_PROMOTION,
}
