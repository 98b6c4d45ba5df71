/*
 * Four activity kinds used as the type of PropertyBadge.ActivityBadge.
 */
package com.obdato.functional.search_business.data.model.propertyBadge

@Suppress("EnumNaming")
enum class ActivityBadgeType {
    CONTACTED,
    VIEWED,
    OFF_MARKET,
    JUST_SOLD,
}
