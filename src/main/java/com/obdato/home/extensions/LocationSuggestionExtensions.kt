/*
 * Builds a SearchLocationInput from a location suggestion, including a display title made from the
 * address parts that the suggestion's area type calls for. toSearchLocationInputFromSuggestion
 * resolves the area type and copies the location fields into SearchLocationInfo. It then asks
 * buildDisplayAddress for the title. That helper picks up to three fields and a second separator
 * for each area type, and hands them to joinAddressParts, which drops the empty parts.
 */
package com.obdato.home.extensions

import com.braze.support.emptyToNull
import com.belvelix.realtor_core.javalib.model.responses.LocationSuggestion
import com.obdato.functional.search_business.domain.model.LocationSuggestionAreaType
import com.obdato.functional.search_business.domain.model.SearchLocationInfo
import com.obdato.functional.search_business.domain.model.SearchLocationInput

/**
 * Joins the non-empty parts: the first separator is always ", ", the second is [delim2].
 */
private fun LocationSuggestion.joinAddressParts(
    part1: String?,
    part2: String?,
    part3: String?,
    delim2: String,
): String {
    // Null and empty parts are treated alike, so only non-empty parts and the separators between
    // them appear.
    val p1 = part1.orEmpty()
    val p2 = part2.orEmpty()
    val p3 = part3.orEmpty()
    val delim1 = ", "

    // Example: p1 "A", p2 "B", p3 "C" with delim2 " " gives "A, B C". With p2 empty it gives "A,
    // C", because delim1 joins p1 to whatever follows it.
    return when {
        p1.isEmpty() && p2.isEmpty() && p3.isEmpty() -> ""
        p1.isNotEmpty() && p2.isEmpty() && p3.isEmpty() -> p1
        p1.isEmpty() && p2.isNotEmpty() && p3.isEmpty() -> p2
        p1.isNotEmpty() && p2.isNotEmpty() && p3.isEmpty() -> "$p1$delim1$p2"
        p1.isEmpty() && p2.isEmpty() && p3.isNotEmpty() -> p3
        p1.isNotEmpty() && p2.isEmpty() && p3.isNotEmpty() -> "$p1$delim1$p3"
        // Only this case and the full case use delim2.
        p1.isEmpty() && p2.isNotEmpty() && p3.isNotEmpty() -> "$p2$delim2$p3"
        else -> "$p1$delim1$p2$delim2$p3"
    }
}


/**
 * Every branch except STATE joins a primary field with city and stateCode. POSTAL_CODE instead
 * puts the postal code between city and stateCode and separates them with a space.
 */
private fun LocationSuggestion.buildDisplayAddress(areaType: LocationSuggestionAreaType): String {
    return when (areaType) {
        LocationSuggestionAreaType.CITY ->
            joinAddressParts(city, stateCode, null, ", ")

        LocationSuggestionAreaType.STATE ->
            state.orEmpty()

        LocationSuggestionAreaType.POSTAL_CODE ->
            joinAddressParts(city, postalCode, stateCode, " ")

        LocationSuggestionAreaType.COUNTY ->
            joinAddressParts(county, city, stateCode, ", ")

        LocationSuggestionAreaType.STREET ->
            joinAddressParts(street, city, stateCode, ", ")

        LocationSuggestionAreaType.NEIGHBORHOOD ->
            joinAddressParts(neighborhood, city, stateCode, ", ")

        LocationSuggestionAreaType.SCHOOL ->
            joinAddressParts(school, city, stateCode, ", ")

        LocationSuggestionAreaType.SCHOOL_DISTRICT ->
            joinAddressParts(schoolDistrict, city, stateCode, ", ")

        LocationSuggestionAreaType.UNIVERSITY ->
            joinAddressParts(university, city, stateCode, ", ")

        LocationSuggestionAreaType.PARK ->
            joinAddressParts(park, city, stateCode, ", ")

        else -> {
            // Any type not listed above, including UNKNOWN, lands here. For example, line "12",
            // street "Main St", city "X" and stateCode "Y" give "12 Main St, X, Y".
            if (!line.isNullOrEmpty() && !street.isNullOrEmpty()) {
                "$line ${joinAddressParts(street, city, stateCode, ", ")}"
            } else {
                // Without a street, line takes the street's slot. With neither, the title is just
                // city and state.
                if (!line.isNullOrEmpty()) {
                    joinAddressParts(line, city, stateCode, ", ")
                } else {
                    joinAddressParts(street, city, stateCode, ", ")
                }
            }
        }
    }
}


/**
 * Converts the LocationSuggestion model to the SearchLocationInput model.
 */
fun LocationSuggestion.toSearchLocationInputFromSuggestion(): SearchLocationInput {

    // Determine area type using the serverKey mapping
    val areaTypeEnum = this.areaType
        ?.let { LocationSuggestionAreaType.fromServerKey(it) }
        ?: LocationSuggestionAreaType.UNKNOWN

    // Unlike the criteria mapping, both the state name and the state code are filled here.
    val searchLocation = SearchLocationInfo(
        zipCode = this.postalCode?.emptyToNull(),
        schoolID = this.schoolId?.emptyToNull(),
        schoolDistrictID = this.schoolDistrictId?.emptyToNull(),
        city = this.city?.emptyToNull(),
        county = this.county?.emptyToNull(),
        stateName = this.state?.emptyToNull(),
        stateCode = this.stateCode?.emptyToNull(),
        slugId = this.slugId?.emptyToNull(),
    )

    // The title follows the resolved area type, so an unrecognised type uses the line and street
    // form.
    val formattedAddress = this.buildDisplayAddress(areaTypeEnum)

    return SearchLocationInput(
        locationInfo = searchLocation,
        areaType = areaTypeEnum,
        locationTitle = formattedAddress.orEmpty()
    )
}
