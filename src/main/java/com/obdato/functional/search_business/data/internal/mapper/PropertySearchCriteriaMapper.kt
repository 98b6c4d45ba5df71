/*
 * Turns a SearchInputData into an Apollo PropertySearchCriteria with a fixed status filter and a
 * boundary built from the input's location, which is sent only for envelope searches that have
 * coordinates.
 */
package com.obdato.functional.search_business.data.internal.mapper

import com.apollographql.apollo3.api.Optional
import com.belvelix.realtor.type.HomeStatus
import com.belvelix.realtor.type.PropertySearchCriteria
import com.obdato.functional.search_business.data.model.BoundaryTypeData
import com.obdato.functional.search_business.data.model.LatLong
import com.obdato.functional.search_business.data.model.SearchInputData

internal object PropertySearchCriteriaMapper {

    fun toPropertySearchCriteria(
        searchInput: SearchInputData
    ): PropertySearchCriteria {
        // Only off-market, sold and other listings are requested
        val listingStatus = Optional.present(
            listOf(HomeStatus.off_market, HomeStatus.sold, HomeStatus.other)
        )
        val boundary = buildBoundary(searchInput)
        val propertyCriteria = PropertySearchCriteria(
            boundary = boundary,
            status = listingStatus
        )

        return propertyCriteria
    }

    private fun buildBoundary(searchInputData: SearchInputData): Optional<Any?> {
        // Elements that are not LatLong are dropped, while null coordinates stay null and lead to
        // an absent boundary.
        val locationLatLons = searchInputData.location.coordinates?.filterIsInstance<LatLong>()
        return if (searchInputData.location.boundaryType == BoundaryTypeData.ENVELOPE && locationLatLons != null) {
            // The lookup always finds ENVELOPE among the enum entries, so type is ENVELOPE's
            // serverKey.
            val type = BoundaryTypeData.entries.firstOrNull { it == BoundaryTypeData.ENVELOPE }?.serverKey
            // Each LatLong becomes a [latitude, longitude] pair
            val coordinates = locationLatLons.map { listOf(it.latitude, it.longitude) }
            // An empty coordinate list still yields a present boundary with no points; one point
            // at latitude 1.0, longitude 2.0 gives coordinates [[1.0, 2.0]].
            Optional.present(
                mapOf(
                    "type" to type,
                    "coordinates" to coordinates
                )
            )

        } else {
            // Any other boundary type, or missing coordinates, leaves the boundary unset in the
            // criteria.
            Optional.absent()
        }
    }
}
