/*
 * Checks that a SearchInput carries enough location data to be saved, and reports the outcome as a
 * Result instead of throwing. validate defers to hasValidLocation, which branches on the search
 * mode. In autocomplete mode the area type picks the single locationInfo field that must be
 * non-null and non-empty. Viewport, current-location and draw modes need only a non-empty
 * coordinate list. On failure, the Result wraps a private exception whose message names the area
 * type and search mode.
 */
package com.obdato.functional.search_business.domain.internal

import com.obdato.functional.search_business.domain.model.LocationSuggestionAreaType
import com.obdato.functional.search_business.domain.model.SearchInput
import com.obdato.functional.search_business.domain.model.SearchLocationInfo
import com.obdato.functional.search_business.domain.model.SearchLocationMode
import javax.inject.Inject

internal class SavedSearchValidator @Inject constructor() {

    private fun hasLocationForAreaType(
        areaType: LocationSuggestionAreaType,
        locationInfo: SearchLocationInfo
    ): Boolean {
        // The when is used as an expression, so a new enum constant will not compile until it gets
        // a branch. For CITY, a city of null gives false through the elvis, and "" gives false
        // through isNotEmpty.
        return when (areaType) {
            LocationSuggestionAreaType.CITY -> locationInfo.city?.isNotEmpty() ?: false
            LocationSuggestionAreaType.POSTAL_CODE -> locationInfo.zipCode?.isNotEmpty() ?: false
            LocationSuggestionAreaType.STATE -> locationInfo.stateCode?.isNotEmpty() ?: false
            LocationSuggestionAreaType.COUNTY -> locationInfo.county?.isNotEmpty() ?: false
            LocationSuggestionAreaType.ADDRESS -> locationInfo.fullAddress?.isNotEmpty() ?: false
            LocationSuggestionAreaType.NEIGHBORHOOD -> locationInfo.neighborhood?.isNotEmpty()
                ?: false
            LocationSuggestionAreaType.SCHOOL -> locationInfo.schoolID?.isNotEmpty() ?: false
            LocationSuggestionAreaType.SCHOOL_DISTRICT -> locationInfo.schoolDistrictID?.isNotEmpty()
                ?: false
            LocationSuggestionAreaType.STREET -> locationInfo.street?.isNotEmpty() ?: false
            LocationSuggestionAreaType.PARK -> locationInfo.parkID?.isNotEmpty() ?: false
            LocationSuggestionAreaType.UNIVERSITY -> locationInfo.universityID?.isNotEmpty()
                ?: false

            // UNKNOWN is rejected whatever fields locationInfo holds.
            LocationSuggestionAreaType.UNKNOWN -> false
        }
    }

    private fun hasValidLocation(searchInput: SearchInput): Boolean {
        val location = searchInput.location
        val locationInfo = location.locationInfo

        // areaType matters only in autocomplete mode; a Draw search with an empty coordinate list
        // fails even if city is set.
        return when (val searchMode = location.searchMode) {
            is SearchLocationMode.Autocomplete -> hasLocationForAreaType(
                location.areaType,
                locationInfo
            )
            is SearchLocationMode.Viewport -> searchMode.coordinates.isNotEmpty()
            is SearchLocationMode.CurrentLocation -> searchMode.coordinates.isNotEmpty()
            is SearchLocationMode.Draw -> searchMode.coordinates.isNotEmpty()
        }
    }

    fun validate(searchInput: SearchInput): Result<Unit> {
        return if (!hasValidLocation(searchInput)) {
            // Because the exception class is private, callers can handle it only as a general
            // Exception and read its message.
            Result.failure(InvalidLocationDataException("Missing location data for areaType=${searchInput.location.areaType}, searchMode=${searchInput.location.searchMode}"))
        } else {
            Result.success(Unit)
        }
    }

    private class InvalidLocationDataException(message: String) : Exception(message)
}
