/*
 * Converts domain autocomplete suggestions into the legacy response model. Each domain suggestion
 * becomes one legacy suggestion, in the same order, and the caller's property status is passed
 * into each one. Most fields are copied straight across. Area type, centroid and counties are
 * converted to legacy shapes, and the status string comes from selectPropStatus. The class holds
 * no state, so calls can happen in any order.
 */
package com.obdato.functional.search_business.domain.internal.mapper

import com.belvelix.realtor_core.javalib.model.domain.LatLong
import com.belvelix.realtor_core.javalib.model.domain.building.County
import com.belvelix.realtor_core.javalib.model.domain.enums.PropertyStatus
import com.belvelix.realtor_core.javalib.model.responses.LocationSuggestion as LocationSuggestionModel
import com.belvelix.realtor_core.javalib.model.responses.LocationSuggestionResponse
import com.obdato.functional.search_business.domain.model.LocationAutoCompleteSuggestions
import com.obdato.functional.search_business.domain.model.LocationSuggestion
import com.obdato.functional.search_business.domain.model.LocationSuggestionAreaType
import com.obdato.functional.search_business.domain.model.LocationSuggestionPropertyStatus
import javax.inject.Inject

/**
 * Maps domain LocationAutoCompleteSuggestions to legacy LocationSuggestionResponse.
 *
 * The propStatus selection algorithm:
 * - If propertyStatus provided AND data.propStatus contains it → use its name
 * - Else → use the server key of the first element from data.propStatus
 */
class LocationSuggestionLegacyMapper @Inject constructor() {

    /**
     * The same propertyStatus is applied to every suggestion. An empty suggestions list yields a
     * response with an empty list.
     */
    fun toLegacyResponse(
        data: LocationAutoCompleteSuggestions,
        propertyStatus: PropertyStatus?
    ): LocationSuggestionResponse {
        return LocationSuggestionResponse(
            data.suggestions.map { toLegacyLocationSuggestion(it, propertyStatus) }
        )
    }

    /**
     * Arguments go to the legacy constructor by position, not by name. Their order must match that
     * constructor's parameter order exactly, or same-typed values such as the many strings would
     * land in the wrong fields without any compile error. A null centroid or counties value passes
     * through as null.
     */
    private fun toLegacyLocationSuggestion(
        data: LocationSuggestion,
        propertyStatus: PropertyStatus?
    ): LocationSuggestionModel {
        return LocationSuggestionModel(
            // Internal enum → legacy string, UNKNOWN becomes null
            data.areaType.takeIf { it != null && it != LocationSuggestionAreaType.UNKNOWN }
                ?.serverKey,
            data.centroid?.let { LatLong(it.lat, it.lon) },
            data.city,
            data.citySlugId,
            data.counties?.let { County(it.stateCode, it.fips, it.name) },
            data.country,
            data.county,
            data.countyNeededForUniq,
            data.fullAddress,
            data.geoId,
            data.id,
            data.hasCatchment,
            data.line,
            data.mprId,
            data.neighborhood,
            data.park,
            data.parkId,
            data.postalCode,
            selectPropStatus(propertyStatus, data),
            data.score,
            data.school,
            data.schoolDistrict,
            data.schoolDistrictId,
            data.schoolId,
            data.slugId,
            data.state,
            data.stateCode,
            data.street,
            data.suffix,
            data.university,
            data.universityId,
            data.validationCode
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
        // Example: a status whose name is "for_rent", with suggestion keys ["for_sale",
        // "for_rent"], returns "for_rent". With keys ["for_sale"] it returns "for_sale". A null or
        // empty propStatus returns null. An entry that is null or not a
        // LocationSuggestionPropertyStatus contributes no key, and if it is first it makes the
        // fallback null.
        return when {
            propertyStatus != null &&
                    data.propStatus?.map { (it as? LocationSuggestionPropertyStatus)?.serverKey }?.contains(propertyStatus.name) == true -> propertyStatus.name

            else -> (data.propStatus?.firstOrNull() as? LocationSuggestionPropertyStatus)?.serverKey
        }
    }
}
