/*
 * Turns an autocomplete suggestion the user picked into an updated SearchLocationInput. The
 * caller's property status is kept only if the suggestion lists it among its own statuses. The
 * suggestion's area type then selects which of its fields go into a new SearchLocationInfo. Last,
 * the input is copied with that info, the suggestion's area type and text, Autocomplete mode, and
 * cleared coordinates and boundary type.
 */
package com.obdato.functional.search_business.domain.extension

import com.obdato.functional.search_business.domain.model.AutoCompleteSectionLocationInfo
import com.obdato.functional.search_business.domain.model.LocationSuggestionAreaType
import com.obdato.functional.search_business.domain.model.LocationSuggestionPropertyStatus
import com.obdato.functional.search_business.domain.model.SearchLocationInfo
import com.obdato.functional.search_business.domain.model.SearchLocationInput
import com.obdato.functional.search_business.domain.model.SearchLocationMode
import com.obdato.functional.search_business.domain.model.SearchPropertyStatus

/**
 * Returns a modified copy and leaves the receiver unchanged; any fields not named in the final
 * copy call keep the receiver's values.
 */
fun SearchLocationInput.withAutoCompleteSection(
    selectedAutoCompleteSection: AutoCompleteSectionLocationInfo,
    searchPropertyStatus: SearchPropertyStatus?,
): SearchLocationInput {

    // The status survives only when the suggestion offers it. If the caller passes X and the
    // suggestion's statuses map to [X, Y], X is kept. If propStatus is null, orEmpty gives an
    // empty list, contains is false and the result is null. A null searchPropertyStatus also gives
    // null.
    val actualPropertyStatus = searchPropertyStatus?.takeIf {
        selectedAutoCompleteSection.propStatus?.map { ps ->
            SearchPropertyStatus.findByValue((ps as? LocationSuggestionPropertyStatus)?.serverKey)
        }.orEmpty().contains(it)
    }

    // Because this when is used as an expression over the enum with no else branch, adding a new
    // LocationSuggestionAreaType fails to compile until a branch is written here. Every branch
    // except UNKNOWN carries stateCode, slugId, centroid and the filtered property status.
    val locationInfo = when (selectedAutoCompleteSection.areaType) {
        LocationSuggestionAreaType.CITY -> SearchLocationInfo(
            city = selectedAutoCompleteSection.city,
            stateCode = selectedAutoCompleteSection.stateCode,
            slugId = selectedAutoCompleteSection.slugId,
            centerCoordinates = selectedAutoCompleteSection.centroid,
            propertyStatus = actualPropertyStatus,
        )

        LocationSuggestionAreaType.STATE -> SearchLocationInfo(
            stateName = selectedAutoCompleteSection.state,
            stateCode = selectedAutoCompleteSection.stateCode,
            slugId = selectedAutoCompleteSection.slugId,
            centerCoordinates = selectedAutoCompleteSection.centroid,
            propertyStatus = actualPropertyStatus,
        )

        // A postal code result also keeps the city, so a zip search still has a city alongside the
        // zip.
        LocationSuggestionAreaType.POSTAL_CODE -> SearchLocationInfo(
            zipCode = selectedAutoCompleteSection.postalCode,
            stateCode = selectedAutoCompleteSection.stateCode,
            city = selectedAutoCompleteSection.city,
            slugId = selectedAutoCompleteSection.slugId,
            centerCoordinates = selectedAutoCompleteSection.centroid,
            propertyStatus = actualPropertyStatus,
        )

        // County, street, school, school district, university and park results carry citySlugId as
        // well as slugId; city, state, postal code, neighborhood and address results do not.
        LocationSuggestionAreaType.COUNTY -> SearchLocationInfo(
            county = selectedAutoCompleteSection.county,
            stateCode = selectedAutoCompleteSection.stateCode,
            city = selectedAutoCompleteSection.city,
            slugId = selectedAutoCompleteSection.slugId,
            citySlugId = selectedAutoCompleteSection.citySlugId,
            centerCoordinates = selectedAutoCompleteSection.centroid,
            propertyStatus = actualPropertyStatus,
        )

        LocationSuggestionAreaType.NEIGHBORHOOD -> SearchLocationInfo(
            neighborhood = selectedAutoCompleteSection.neighborhood,
            city = selectedAutoCompleteSection.city,
            stateCode = selectedAutoCompleteSection.stateCode,
            slugId = selectedAutoCompleteSection.slugId,
            centerCoordinates = selectedAutoCompleteSection.centroid,
            propertyStatus = actualPropertyStatus,
        )

        LocationSuggestionAreaType.STREET -> SearchLocationInfo(
            street = selectedAutoCompleteSection.street,
            city = selectedAutoCompleteSection.city,
            stateCode = selectedAutoCompleteSection.stateCode,
            slugId = selectedAutoCompleteSection.slugId,
            citySlugId = selectedAutoCompleteSection.citySlugId,
            centerCoordinates = selectedAutoCompleteSection.centroid,
            propertyStatus = actualPropertyStatus,
        )

        LocationSuggestionAreaType.SCHOOL -> SearchLocationInfo(
            schoolID = selectedAutoCompleteSection.schoolId,
            school = selectedAutoCompleteSection.school,
            city = selectedAutoCompleteSection.city,
            zipCode = selectedAutoCompleteSection.postalCode,
            stateCode = selectedAutoCompleteSection.stateCode,
            slugId = selectedAutoCompleteSection.slugId,
            citySlugId = selectedAutoCompleteSection.citySlugId,
            centerCoordinates = selectedAutoCompleteSection.centroid,
            propertyStatus = actualPropertyStatus,
        )

        LocationSuggestionAreaType.SCHOOL_DISTRICT -> SearchLocationInfo(
            schoolDistrictID = selectedAutoCompleteSection.schoolDistrictId,
            schoolDistrict = selectedAutoCompleteSection.schoolDistrict,
            city = selectedAutoCompleteSection.city,
            zipCode = selectedAutoCompleteSection.postalCode,
            stateCode = selectedAutoCompleteSection.stateCode,
            slugId = selectedAutoCompleteSection.slugId,
            citySlugId = selectedAutoCompleteSection.citySlugId,
            centerCoordinates = selectedAutoCompleteSection.centroid,
            propertyStatus = actualPropertyStatus,
        )

        LocationSuggestionAreaType.UNIVERSITY -> SearchLocationInfo(
            university = selectedAutoCompleteSection.university,
            universityID = selectedAutoCompleteSection.universityId,
            centerCoordinates = selectedAutoCompleteSection.centroid,
            stateCode = selectedAutoCompleteSection.stateCode,
            city = selectedAutoCompleteSection.city,
            slugId = selectedAutoCompleteSection.slugId,
            citySlugId = selectedAutoCompleteSection.citySlugId,
            propertyStatus = actualPropertyStatus,
        )

        LocationSuggestionAreaType.PARK -> SearchLocationInfo(
            park = selectedAutoCompleteSection.park,
            parkID = selectedAutoCompleteSection.parkId,
            centerCoordinates = selectedAutoCompleteSection.centroid,
            stateCode = selectedAutoCompleteSection.stateCode,
            city = selectedAutoCompleteSection.city,
            slugId = selectedAutoCompleteSection.slugId,
            citySlugId = selectedAutoCompleteSection.citySlugId,
            propertyStatus = actualPropertyStatus,
        )

        // Only the address branch passes mprId, so this value exists only for single-address
        // selections.
        LocationSuggestionAreaType.ADDRESS -> SearchLocationInfo(
            fullAddress = selectedAutoCompleteSection.fullAddress,
            zipCode = selectedAutoCompleteSection.postalCode,
            city = selectedAutoCompleteSection.city,
            stateCode = selectedAutoCompleteSection.stateCode,
            slugId = selectedAutoCompleteSection.slugId,
            centerCoordinates = selectedAutoCompleteSection.centroid,
            mprId = selectedAutoCompleteSection.mprId,
            propertyStatus = actualPropertyStatus,
        )

        // An unknown area type yields an empty SearchLocationInfo, so no property status, centroid
        // or slug survives either.
        LocationSuggestionAreaType.UNKNOWN -> SearchLocationInfo()
    }

    // Coordinates and boundaryType are nulled so values from an earlier non-autocomplete search
    // are not carried into this one.
    return copy(
        areaType = selectedAutoCompleteSection.areaType,
        locationInfo = locationInfo,
        coordinates = null,
        boundaryType = null,
        searchMode = SearchLocationMode.Autocomplete,
        locationTitle = selectedAutoCompleteSection.suggestedText,
    )
}
