/*
 * Returns a nullable BadgeModel list for one SearchProperty, given two String lists, a flag and a
 * PropertyCardStyle; a lambda can implement it, and callers must handle null.
 */
package com.obdato.functional.search_business.domain.usecase

import com.belvelix.realtor.common.ui.components.uimodels.BadgeModel
import com.belvelix.realtor.common.ui.components.uimodels.PropertyCardStyle
import com.obdato.functional.search_business.domain.model.SearchProperty

fun interface GetRentalBadgeUseCase {
    fun getRentalBadges(
        searchProperty: SearchProperty,
        isPromotedListingsFlagEnabled: Boolean,
        viewedPropertyList: List<String>,
        contactedPropertyList: List<String>,
        propertyCardStyle: PropertyCardStyle
    ): List<BadgeModel>?
}
