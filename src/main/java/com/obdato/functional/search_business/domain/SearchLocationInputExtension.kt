/*
 * Converts a chosen autocomplete suggestion into the location part of a search.
 * withAutoCompleteSection reads the suggestion's location type and builds a SearchLocationInfo
 * holding only the fields that matter for that type. It then passes that info, the type and the
 * suggestion's search text to withLocationInfo in Autocomplete mode, so the returned value is
 * whatever withLocationInfo produces. Every branch except UNKNOWN copies state code, full name and
 * coordinate; fields a branch does not pass keep the constructor's defaults.
 */
package com.obdato.functional.search_business.domain

import com.obdato.functional.search_business.domain.model.AutoCompleteSectionLocationInfo
import com.obdato.functional.search_business.domain.model.LocationSuggestionAreaType
import com.obdato.functional.search_business.domain.model.SearchLocationInfo
import com.obdato.functional.search_business.domain.model.SearchLocationInput
import com.obdato.functional.search_business.domain.model.SearchLocationMode

/**
 * Sets the new autocomplete section location info to the current search location input.
 *
 * @param selectedAutoCompleteSection The selected information for the [AutoCompleteSectionLocationInfo].
 * @return A new SearchLocationInput with the selected autocomplete section location info.
 */
fun SearchLocationInput.withAutoCompleteSection(
    selectedAutoCompleteSection: AutoCompleteSectionLocationInfo,
): SearchLocationInput {
    // The when has no else branch, yet it is used as a value, so it must cover every
    // LocationSuggestionAreaType; any new type needs a branch here before this compiles.
    val newInfo = when (selectedAutoCompleteSection.locationType()) {
        // ADDRESS is the only branch that copies addressLine, and it also keeps the postal code.
        LocationSuggestionAreaType.ADDRESS -> SearchLocationInfo(
            addressLine = selectedAutoCompleteSection.addressLine(),
            name = selectedAutoCompleteSection.name(),
            state = selectedAutoCompleteSection.stateCode(),
            postalCode = selectedAutoCompleteSection.postalCode(),
            fullAddress = selectedAutoCompleteSection.fullName(),
            coordinate = selectedAutoCompleteSection.coordinate(),
        )
        // Postal code is also carried by the ADDRESS, SCHOOL and SCHOOL_DISTRICT branches, so a
        // postal code alone does not show that the type was POSTAL_CODE.
        LocationSuggestionAreaType.POSTAL_CODE -> SearchLocationInfo(
            postalCode = selectedAutoCompleteSection.postalCode(),
            name = selectedAutoCompleteSection.name(),
            state = selectedAutoCompleteSection.stateCode(),
            fullAddress = selectedAutoCompleteSection.fullName(),
            coordinate = selectedAutoCompleteSection.coordinate(),
        )
        // CITY keeps only the four common fields: name, state code, full name and coordinate.
        LocationSuggestionAreaType.CITY -> SearchLocationInfo(
            name = selectedAutoCompleteSection.name(),
            state = selectedAutoCompleteSection.stateCode(),
            fullAddress = selectedAutoCompleteSection.fullName(),
            coordinate = selectedAutoCompleteSection.coordinate(),
        )
        // STATE is the only branch that sets stateName, and the only non-UNKNOWN branch that
        // leaves name unset.
        LocationSuggestionAreaType.STATE -> SearchLocationInfo(
            stateName = selectedAutoCompleteSection.stateName(),
            state = selectedAutoCompleteSection.stateCode(),
            fullAddress = selectedAutoCompleteSection.fullName(),
            coordinate = selectedAutoCompleteSection.coordinate(),
        )
        // SCHOOL keeps both the school name and its level, and maps detail() to description, as
        // the COUNTY, STREET, PARK, UNIVERSITY and SCHOOL_DISTRICT branches also do.
        LocationSuggestionAreaType.SCHOOL -> SearchLocationInfo(
            postalCode = selectedAutoCompleteSection.postalCode(),
            school = selectedAutoCompleteSection.schoolName(),
            school_level = selectedAutoCompleteSection.schoolLevel(),
            name = selectedAutoCompleteSection.name(),
            state = selectedAutoCompleteSection.stateCode(),
            fullAddress = selectedAutoCompleteSection.fullName(),
            coordinate = selectedAutoCompleteSection.coordinate(),
            description = selectedAutoCompleteSection.detail(),
        )
        LocationSuggestionAreaType.COUNTY -> SearchLocationInfo(
            name = selectedAutoCompleteSection.name(),
            countyName = selectedAutoCompleteSection.countyName(),
            state = selectedAutoCompleteSection.stateCode(),
            fullAddress = selectedAutoCompleteSection.fullName(),
            description = selectedAutoCompleteSection.detail(),
            coordinate = selectedAutoCompleteSection.coordinate(),
        )
        LocationSuggestionAreaType.STREET -> SearchLocationInfo(
            streetName = selectedAutoCompleteSection.streetName(),
            name = selectedAutoCompleteSection.name(),
            state = selectedAutoCompleteSection.stateCode(),
            fullAddress = selectedAutoCompleteSection.fullName(),
            description = selectedAutoCompleteSection.detail(),
            coordinate = selectedAutoCompleteSection.coordinate(),
        )
        // PARK carries parkArea alongside the park name.
        LocationSuggestionAreaType.PARK -> SearchLocationInfo(
            park = selectedAutoCompleteSection.parkName(),
            parkArea = selectedAutoCompleteSection.parkArea(),
            name = selectedAutoCompleteSection.name(),
            state = selectedAutoCompleteSection.stateCode(),
            fullAddress = selectedAutoCompleteSection.fullName(),
            description = selectedAutoCompleteSection.detail(),
            coordinate = selectedAutoCompleteSection.coordinate(),
        )
        // UNIVERSITY keeps the id as well as the name, like SCHOOL_DISTRICT.
        LocationSuggestionAreaType.UNIVERSITY -> SearchLocationInfo(
            university = selectedAutoCompleteSection.universityName(),
            universityId = selectedAutoCompleteSection.universityId(),
            name = selectedAutoCompleteSection.name(),
            state = selectedAutoCompleteSection.stateCode(),
            fullAddress = selectedAutoCompleteSection.fullName(),
            description = selectedAutoCompleteSection.detail(),
            coordinate = selectedAutoCompleteSection.coordinate(),
        )
        // NEIGHBORHOOD, unlike most named-area branches, drops detail(), so description stays at
        // its default.
        LocationSuggestionAreaType.NEIGHBORHOOD -> SearchLocationInfo(
            neighborhood = selectedAutoCompleteSection.neighborhoodName(),
            name = selectedAutoCompleteSection.name(),
            state = selectedAutoCompleteSection.stateCode(),
            fullAddress = selectedAutoCompleteSection.fullName(),
            coordinate = selectedAutoCompleteSection.coordinate(),
        )
        LocationSuggestionAreaType.SCHOOL_DISTRICT -> SearchLocationInfo(
            schoolDistrict = selectedAutoCompleteSection.schoolDistrictName(),
            schoolDistrictId = selectedAutoCompleteSection.schoolDistrictId(),
            postalCode = selectedAutoCompleteSection.postalCode(),
            name = selectedAutoCompleteSection.name(),
            state = selectedAutoCompleteSection.stateCode(),
            fullAddress = selectedAutoCompleteSection.fullName(),
            description = selectedAutoCompleteSection.detail(),
            coordinate = selectedAutoCompleteSection.coordinate(),
        )
        // UNKNOWN keeps no suggestion data, since every field is left at its default; the type and
        // search text are still passed on below.
        LocationSuggestionAreaType.UNKNOWN -> SearchLocationInfo()
    }
    // locationType() is read again here rather than reused from the when. The two nulls fill the
    // third and fourth positional parameters of withLocationInfo. The suggestion's searchText goes
    // in as queryMapping.
    return this.withLocationInfo(
        selectedAutoCompleteSection.locationType(),
        newInfo,
        null,
        null,
        mode = SearchLocationMode.Autocomplete,
        queryMapping = selectedAutoCompleteSection.searchText(),
    )
}
