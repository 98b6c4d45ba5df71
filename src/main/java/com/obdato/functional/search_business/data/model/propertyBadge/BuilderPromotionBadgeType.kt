/*
 * Six builder-promotion kinds, used as the type of PropertyBadge.BuilderPromotionBadge.
 */
package com.obdato.functional.search_business.data.model.propertyBadge

enum class BuilderPromotionBadgeType {
    BUILDER_PROMOTION,
    REDUCED_RATES,
    CASH_AT_CLOSING,
    FLEX_CASH,
    APPLIANCE_PACKAGE,
    FREE_UPGRADES,
}
