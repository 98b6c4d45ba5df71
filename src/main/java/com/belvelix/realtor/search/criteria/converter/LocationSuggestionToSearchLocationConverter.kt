/*
 * Turns a location suggestion into a comma-separated display string by dispatching on its area
 * type. Most branches write the area's own name and a comma, then finish with the shared city
 * formatter. That formatter adds the city, an optional county and the state code. County and state
 * types are formatted on their own. Every helper appends to one StringBuilder owned by the caller,
 * and the final text is trimmed, or null when nothing was written.
 */
package com.belvelix.realtor.search.criteria.converter

import com.belvelix.realtor_core.javalib.model.responses.LocationSuggestion

object LocationSuggestionToSearchLocationConverter {

    fun parseSearchLocation(selectedSuggestion: LocationSuggestion): String? {
        val stringBuilder = StringBuilder()

        // Any area type not listed here appends nothing, so the result is null.
        when (selectedSuggestion.areaType) {
            "park" -> parseParkLocation(selectedSuggestion, stringBuilder)
            "city" -> parseCityLocation(selectedSuggestion, stringBuilder)
            "county" -> parseCountyLocation(selectedSuggestion, stringBuilder)
            "postal_code" -> parsePostalCodeLocation(selectedSuggestion, stringBuilder)
            "school" -> parseSchoolLocation(selectedSuggestion, stringBuilder)
            "school_district" -> parseSchoolDistrictLocation(selectedSuggestion, stringBuilder)
            "state" -> parseStateLocation(selectedSuggestion, stringBuilder)
            "street" -> parseStreetLocation(selectedSuggestion, stringBuilder)
            "university" -> parseUniversityLocation(selectedSuggestion, stringBuilder)
            "neighborhood" -> parseNeighborhoodLocation(selectedSuggestion, stringBuilder)
        }

        // Example: neighborhood Mission, city Oakland and state code CA give "Mission, Oakland,
        // CA".
        return if (stringBuilder.toString().isBlank()) null else stringBuilder.toString().trim()
    }

    private fun parsePostalCodeLocation(
        location: LocationSuggestion,
        stringBuilder: StringBuilder
    ) {
        if (location.postalCode.isNullOrEmpty().not()) {
            stringBuilder.append(location.postalCode)
            stringBuilder.append(", ")
        }

        // Postal code, park, school, school district, street, university and neighborhood all
        // finish through this same city formatter.
        parseCityLocation(location, stringBuilder)
    }

    private fun parseParkLocation(
        location: LocationSuggestion,
        stringBuilder: StringBuilder
    ) {
        if (location.park.isNullOrEmpty().not()) {
            stringBuilder.append(location.park)
            stringBuilder.append(", ")
        }

        parseCityLocation(location, stringBuilder)
    }

    private fun parseCountyLocation(
        location: LocationSuggestion,
        stringBuilder: StringBuilder
    ) {
        if (location.county.isNullOrEmpty().not()) {
            stringBuilder.append(location.county)
        }

        if (location.stateCode.isNullOrEmpty().not()) {
            stringBuilder.append(", ")
            // Only the state code is trimmed here; the county name is appended as given.
            stringBuilder.append(location.stateCode.trim())
        }
    }

    private fun parseCityLocation(
        location: LocationSuggestion,
        stringBuilder: StringBuilder
    ) {
        // The city is trimmed before appending, unlike the prefix names appended by the other
        // helpers.
        if (location.city.isNullOrEmpty().not()) {
            stringBuilder.append(location.city.trim())
        }

        // The county is added only when the suggestion flags it as needed to tell the city apart,
        // and then only the first listed county is used.
        if (!location.counties.isNullOrEmpty() && location.isCountyNeededForUniq) {
            val countyName = location.counties[0].name
            stringBuilder.append(", ").append(countyName.trim())
            // The case-insensitive check avoids a doubled suffix: Kings becomes Kings County,
            // while Kings County or KINGS COUNTY stays as it is.
            if (!countyName.endsWith("county", ignoreCase = true))
                stringBuilder.append(" County")
        }

        if (location.stateCode.isNullOrEmpty().not()) {
            stringBuilder.append(", ")
            stringBuilder.append(location.stateCode.trim())
        }
    }

    private fun parseSchoolLocation(
        location: LocationSuggestion,
        stringBuilder: StringBuilder
    ) {
        if (location.school.isNullOrEmpty().not()) {
            stringBuilder.append(location.school)
            stringBuilder.append(", ")
        }

        parseCityLocation(location, stringBuilder)
    }

    private fun parseSchoolDistrictLocation(
        location: LocationSuggestion,
        stringBuilder: StringBuilder
    ) {
        if (location.schoolDistrict.isNullOrEmpty().not()) {
            stringBuilder.append(location.schoolDistrict)
            stringBuilder.append(", ")
        }

        parseCityLocation(location, stringBuilder)
    }

    private fun parseStateLocation(
        location: LocationSuggestion,
        stringBuilder: StringBuilder
    ) {
        if (location.state.isNullOrEmpty().not()) {
            // The full state name is used, with no state code or trailing separator.
            stringBuilder.append(location.state)
        }
    }

    private fun parseStreetLocation(
        location: LocationSuggestion,
        stringBuilder: StringBuilder
    ) {
        if (location.street.isNullOrEmpty().not()) {
            stringBuilder.append(location.street)
            stringBuilder.append(", ")
        }

        parseCityLocation(location, stringBuilder)
    }

    private fun parseUniversityLocation(
        location: LocationSuggestion,
        stringBuilder: StringBuilder
    ) {
        if (location.university.isNullOrEmpty().not()) {
            stringBuilder.append(location.university)
            stringBuilder.append(", ")
        }

        parseCityLocation(location, stringBuilder)
    }

    private fun parseNeighborhoodLocation(
        location: LocationSuggestion,
        stringBuilder: StringBuilder
    ) {
        if (location.neighborhood.isNullOrEmpty().not()) {
            stringBuilder.append(location.neighborhood)
            stringBuilder.append(", ")
        }

        parseCityLocation(location, stringBuilder)
    }
}
