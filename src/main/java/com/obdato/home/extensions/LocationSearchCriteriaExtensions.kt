/*
 * Maps a LocationSearchCriteria into a SearchLocationInput. Each string location field passes
 * through emptyToNull into a SearchLocationInfo, and the polygon points become Coordinate values.
 * The geoType string is matched against the server keys of LocationSuggestionAreaType.
 */
package com.obdato.home.extensions

import com.braze.support.emptyToNull
import com.belvelix.realtor.search.criteria.LocationSearchCriteria
import com.obdato.functional.search_business.domain.model.Coordinate
import com.obdato.functional.search_business.domain.model.LocationSuggestionAreaType
import com.obdato.functional.search_business.domain.model.SearchLocationInfo
import com.obdato.functional.search_business.domain.model.SearchLocationInput

/**
 * Converts the LocationSearchCriteria model to the SearchLocationInput model.
 */
internal fun LocationSearchCriteria.toSearchLocationInput(): SearchLocationInput {

    // The criteria's state value fills stateCode, and no stateName is passed here.
    val searchLocation = SearchLocationInfo(
        zipCode = this.postalCode?.emptyToNull(),
        schoolID = this.schoolId?.emptyToNull(),
        schoolDistrictID = this.schoolDistrictId?.emptyToNull(),
        city = this.city?.emptyToNull(),
        county = this.county?.emptyToNull(),
        stateCode = this.state?.emptyToNull(),
        slugId = this.slugId?.emptyToNull()
    )

    // A null formattedAddress gives an empty title, and a geoType that matches no entry's
    // serverKey falls back to UNKNOWN.
    return SearchLocationInput(
        locationInfo = searchLocation,
        coordinates = this.searchPolygon.map {
            // Point order is kept, and an empty polygon gives an empty coordinate list.
            Coordinate(
                lat = it.latitude,
                lon = it.longitude
            )
        },
        locationTitle = this.formattedAddress.orEmpty(),
        areaType = LocationSuggestionAreaType.entries
            .firstOrNull { it.serverKey == this.geoType }
            ?: LocationSuggestionAreaType.UNKNOWN

    )
}
