/*
 * Turns network-layer location suggestion data into domain suggestions. Every data item goes
 * through one extension function. Server string keys for area type and property status become
 * enums through their fromServerKey functions, centroids become Coordinate values, and several
 * list fields collapse to a single value. The mapper holds no state.
 */
package com.obdato.functional.search_business.domain.internal.mapper

import com.belvelix.network.data.models.LocationSuggestionData
import com.obdato.functional.search_business.data.model.LocationSuggestionResultData
import com.obdato.functional.search_business.domain.model.Coordinate
import com.obdato.functional.search_business.domain.model.County
import com.obdato.functional.search_business.domain.model.LocationAutoCompleteSuggestions
import com.obdato.functional.search_business.domain.model.LocationSuggestion
import com.obdato.functional.search_business.domain.model.LocationSuggestionAreaType
import com.obdato.functional.search_business.domain.model.LocationSuggestionPropertyStatus
import javax.inject.Inject

/**
 * Maps data layer LocationSuggestionResultData to domain LocationAutoCompleteSuggestions.
 */
class LocationSuggestionMapper @Inject constructor() {

    /**
     * Output order and count match data.suggestions exactly, so an empty input gives an empty
     * domain list.
     */
    fun toDomainAutoCompleteSuggestions(data: LocationSuggestionResultData): LocationAutoCompleteSuggestions {
        return LocationAutoCompleteSuggestions(
            suggestions = data.suggestions.map { it.toDomainSuggestion() }
        )
    }

    /**
     * propStatus keeps every key, in the server's order, converting each one separately; a null
     * list stays null and an empty one stays empty. That order matters downstream, because
     * LocationSuggestionLegacyMapper falls back to the first status when the requested one is
     * absent. The other scalar fields are copied unchanged.
     */
    private fun LocationSuggestionData.toDomainSuggestion(): LocationSuggestion {
        // Only the first entry of counties, fullAddress and validationCode is kept. An empty
        // counties, fullAddress or validationCode list maps to null.
        return LocationSuggestion(
            areaType = LocationSuggestionAreaType.fromServerKey(areaType),
            centroid = centroid?.let { Coordinate(lat = it.lat, lon = it.lon) },
            city = city,
            citySlugId = citySlugId,
            counties = counties?.firstOrNull()?.let { firstCounty ->
                County(
                    fips = firstCounty.fips,
                    name = firstCounty.name,
                    stateCode = firstCounty.stateCode
                )
            },
            country = country,
            county = county,
            countyNeededForUniq = countyNeededForUniq,
            fullAddress = fullAddress?.firstOrNull(),
            geoId = geoId,
            id = id,
            hasCatchment = hasCatchment,
            line = line,
            mprId = mprId,
            neighborhood = neighborhood,
            park = park,
            parkId = parkId,
            postalCode = postalCode,
            propStatus = propStatus?.map { LocationSuggestionPropertyStatus.fromServerKey(it) },
            score = score,
            school = school,
            schoolDistrict = schoolDistrict,
            schoolDistrictId = schoolDistrictId,
            schoolId = schoolId,
            slugId = slugId,
            state = state,
            stateCode = stateCode,
            street = street,
            suffix = suffix,
            university = university,
            universityId = universityId,
            validationCode = validationCode?.firstOrNull()
        )
    }
}
