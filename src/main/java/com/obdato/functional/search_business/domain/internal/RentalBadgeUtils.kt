/*
 * Declares the badge steps for rental search cards; each method appends to the caller's mutable
 * list in place instead of returning a list, so the order of the calls sets the order of the
 * badges.
 */
package com.obdato.functional.search_business.domain.internal

import com.obdato.functional.search_business.data.model.propertyBadge.PropertyBadge
import com.obdato.functional.search_business.domain.model.SearchProperty

interface RentalBadgeUtils {
    fun addSpotlightOrOpportunityBadge(
        list: MutableList<PropertyBadge>,
        searchProperty: SearchProperty,
        isPromotedListingsFlagEnabled: Boolean
    )

    fun addActivityBadge(
        list: MutableList<PropertyBadge>,
        searchProperty: SearchProperty,
        viewedPropertyList: List<String>,
        contactedPropertyList: List<String>
    )

    fun addRentSpecialBadge(
        list: MutableList<PropertyBadge>,
        searchProperty: SearchProperty
    )
}
