package com.obdato.functional.search_business.domain.internal.mapper

import com.belvelix.realtor_core.javalib.model.domain.LatLong
import com.belvelix.realtor_core.javalib.model.domain.building.County
import com.belvelix.realtor_core.javalib.model.domain.enums.PropertyStatus
import com.belvelix.realtor_core.javalib.model.responses.LocationSuggestion as LocationSuggestionModel
import com.belvelix.realtor_core.javalib.model.responses.LocationSuggestionResponse
import com.obdato.functional.search_business.domain.model.LocationAutoCompleteSuggestions
import com.obdato.functional.search_business.domain.model.LocationSuggestion
import com.obdato.functional.search_business.domain.model.LocationSuggestionAreaType

/**
 * Maps domain LocationAutoCompleteSuggestions to legacy LocationSuggestionResponse.
 *
 * The propStatus selection algorithm:
 * - If propertyStatus provided AND data.propStatus contains it → use its name
 * - Else → use the server key of the first element from data.propStatus
 */
internal class LocationSuggestionLegacyMapper {

    /**
     * Output keeps the input order and count; every suggestion is resolved against the same
     * requested propertyStatus, which may be null.
     */
    fun toLegacyResponse(
        data: LocationAutoCompleteSuggestions,
        propertyStatus: PropertyStatus?
    ): LocationSuggestionResponse {
        return LocationSuggestionResponse(
            suggestions = data.suggestions.map { toLegacyLocationSuggestion(it, propertyStatus) }
        )
    }

    private fun toLegacyLocationSuggestion(
        data: LocationSuggestion,
        propertyStatus: PropertyStatus?
    ): LocationSuggestionModel {
        // A null areaType and UNKNOWN both map to null, so the legacy model never receives
        // UNKNOWN's server key.
        return LocationSuggestionModel(
            // Internal enum → legacy string, UNKNOWN becomes null
            areaType = data.areaType.takeIf { it != null && it != LocationSuggestionAreaType.UNKNOWN }
                ?.serverKey,
            centroid = data.centroid?.let { LatLong(lat = it.lat, lon = it.lon) },
            city = data.city,
            citySlugId = data.citySlugId,
            counties = data.counties?.let { County(fips = it.fips, name = it.name, stateCode = it.stateCode) },
            country = data.country,
            county = data.county,
            countyNeededForUniq = data.countyNeededForUniq,
            fullAddress = data.fullAddress,
            geoId = data.geoId,
            id = data.id,
            hasCatchment = data.hasCatchment,
            line = data.line,
            mprId = data.mprId,
            neighborhood = data.neighborhood,
            park = data.park,
            parkId = data.parkId,
            postalCode = data.postalCode,
            propStatus = selectPropStatus(propertyStatus, data),
            score = data.score,
            school = data.school,
            schoolDistrict = data.schoolDistrict,
            schoolDistrictId = data.schoolDistrictId,
            schoolId = data.schoolId,
            slugId = data.slugId,
            state = data.state,
            stateCode = data.stateCode,
            street = data.street,
            suffix = data.suffix,
            university = data.university,
            universityId = data.universityId,
            validationCode = data.validationCode
        )
    }

    /**
     * Prefers the requested status when the suggestion supports it,
     * otherwise falls back to the suggestion's first status.
     */
    private fun selectPropStatus(
        propertyStatus: PropertyStatus?,
        data: LocationSuggestion
    ): String? {
        return when {
            // The requested status matches only when its enum name equals one of the suggestion's
            // server keys, so the returned name is that same key. Otherwise the first listed key
            // is used whatever was requested, and a null or empty propStatus gives null.
            propertyStatus != null &&
                    data.propStatus?.map { it.serverKey }?.contains(propertyStatus.name) == true -> propertyStatus.name

            else -> data.propStatus?.firstOrNull()?.serverKey
        }
    }
}
