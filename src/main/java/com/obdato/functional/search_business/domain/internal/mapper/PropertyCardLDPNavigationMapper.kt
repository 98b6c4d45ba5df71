package com.obdato.functional.search_business.domain.internal.mapper

import com.belvelix.realtor_core.javalib.model.domain.property.PropertyIndex
import com.obdato.functional.search_business.domain.model.SearchProperty
import com.obdato.functional.search_business.domain.model.SearchPropertyStatus
import com.obdato.functional.search_business.extensions.toPropertyStatus

class PropertyCardLDPNavigationMapper {
    /**
     * Only FOR_RENT uses the rentals route. Every other status, including a null status, gets the
     * standard listing details route.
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
     * openHouseId and savedSearchId are always null here. planId is null when the property has no
     * MLS source.
     */
    fun toPropertyIndex(searchProperty: SearchProperty): PropertyIndex =
        PropertyIndex(
            propertyStatus = searchProperty.propertyStatus?.toPropertyStatus(),
            propertyId = searchProperty.propertyId,
            listingId = searchProperty.listingId,
            planId = searchProperty.mlsSource?.planId,
            openHouseId = null,
            savedSearchId = null
        )
}
