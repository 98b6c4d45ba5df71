/*
 * Sealed set of opportunity badge kinds. RentNew, RentNewUnit and New hold a nullable listing
 * date, and OpenHouse holds a nullable open-house date. The other three are singletons with no
 * data.
 */
package com.obdato.functional.search_business.data.model.propertyBadge

import java.util.Date

sealed interface OpportunityBadgeType {
    data class RentNew(
        val listingDate: Date?,
    ) : OpportunityBadgeType

    data class RentNewUnit(
        val listingDate: Date?,
    ) : OpportunityBadgeType

    data object RentSpecial : OpportunityBadgeType

    data class New(
        val listingDate: Date?,
    ) : OpportunityBadgeType

    data object NewConstruction : OpportunityBadgeType

    data class OpenHouse(
        val openHouseDate: Date?,
    ) : OpportunityBadgeType

    data object ComingSoon : OpportunityBadgeType
}
