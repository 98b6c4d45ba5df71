/*
 * Derives what opening a listing from a search card needs: the route for the detail screen and the
 * PropertyIndex that identifies the listing.
 */
package com.obdato.functional.search_business.domain.internal.mapper

import com.belvelix.realtor_core.javalib.model.domain.property.PropertyIndex
import com.obdato.functional.search_business.domain.model.SearchProperty
import com.obdato.functional.search_business.domain.model.SearchPropertyStatus
import com.obdato.functional.search_business.extensions.toPropertyStatus
import javax.inject.Inject

class PropertyCardLDPNavigationMapper @Inject constructor() {
    /**
     * Only FOR_RENT leads to the rentals route. Every other status, including a null status, falls
     * to the general detail route.
     */
    fun resolveDetailsRoute(searchProperty: SearchProperty): String {
        val status = searchProperty.propertyStatus

        return when (status) {
            SearchPropertyStatus.FOR_RENT -> {
                "rentals/details"
            }

            else -> {
                "realestateandhomes-detail"
            }
        }
    }
    /**
     * specId is always null here. planId is null when the property has no MLS source.
     */
    fun toPropertyIndex(searchProperty: SearchProperty): PropertyIndex =
        PropertyIndex(
            searchProperty.propertyStatus?.toPropertyStatus(),
            searchProperty.propertyId,
            searchProperty.listingId,
            searchProperty.mlsSource?.planId,
            null
        )
}
