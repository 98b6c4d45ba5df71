/*
 * Turns a flat list of location autocomplete suggestions into display sections, one per area type
 * present. toSections groups the suggestions by areaType and hands each group to the builder for
 * that type. Groups whose type has no builder are dropped. Each builder composes a comma-joined
 * suggestedText for its type, sets areaType to its own constant, and copies only the fields that
 * type uses into AutoCompleteSectionLocationInfo. When sorting is requested, sortSections reorders
 * the result; otherwise sections keep the order in which each type first appears in the input.
 */
package com.obdato.functional.search_business.domain.internal.mapper

import com.obdato.functional.search_business.domain.model.AutoCompleteSection
import com.obdato.functional.search_business.domain.model.AutoCompleteSectionLocationInfo
import com.obdato.functional.search_business.domain.model.Coordinate
import com.obdato.functional.search_business.domain.model.LocationAutoCompleteResultSectionType
import com.obdato.functional.search_business.domain.model.LocationAutoCompleteSuggestions
import com.obdato.functional.search_business.domain.model.LocationSuggestion
import com.obdato.functional.search_business.domain.model.LocationSuggestionAreaType
import javax.inject.Inject

/**
 * Holds no state, so one instance can be shared; each builder depends only on the list passed to
 * it, and all of them are private and reached through toSections.
 */
class AutoCompleteSectionMapper @Inject constructor() {

    /**
     * Builds the PLACES section from ADDRESS suggestions, so the section name and the area type
     * differ here. suggestedText joins line, city, stateCode and postalCode: "12 Oak St",
     * "Austin", "TX", "78701" gives "12 Oak St, Austin, TX, 78701", and the string template writes
     * any null part as the text null. The suggestion's own fullAddress is copied unchanged into
     * its field and is not used for the display text. Country and geoId are not carried over.
     */
    private fun buildAddressSection(suggestions: List<LocationSuggestion>): AutoCompleteSection {
        val sectionName = LocationAutoCompleteResultSectionType.PLACES.sectionName
        val locationSuggestions = suggestions.map { addressSuggestion ->
            val fullAddress =
                "${addressSuggestion.line}, ${addressSuggestion.city}, ${addressSuggestion.stateCode}, ${addressSuggestion.postalCode}"
            AutoCompleteSectionLocationInfo(
                suggestedText = fullAddress,
                areaType = LocationSuggestionAreaType.ADDRESS,
                city = addressSuggestion.city,
                slugId = addressSuggestion.slugId,
                stateCode = addressSuggestion.stateCode,
                centroid = addressSuggestion.centroid,
                propStatus = addressSuggestion.propStatus,
                fullAddress = addressSuggestion.fullAddress,
                postalCode = addressSuggestion.postalCode,
                line = addressSuggestion.line,
                mprId = addressSuggestion.mprId
            )
        }
        return AutoCompleteSection(
            name = sectionName,
            locationInfo = locationSuggestions
        )
    }

    /**
     * Builds the CITY section; suggestedText is city and state code, for example "Austin, TX".
     * Unlike the address builder it keeps country and geoId but sets no postalCode, line or mprId.
     */
    private fun buildCitySection(suggestions: List<LocationSuggestion>): AutoCompleteSection {
        val sectionName = LocationAutoCompleteResultSectionType.CITY.sectionName
        val locationSuggestions = suggestions.map { citySuggestion ->
            AutoCompleteSectionLocationInfo(
                suggestedText = "${citySuggestion.city}, ${citySuggestion.stateCode}",
                areaType = LocationSuggestionAreaType.CITY,
                city = citySuggestion.city,
                slugId = citySuggestion.slugId,
                stateCode = citySuggestion.stateCode,
                centroid = citySuggestion.centroid,
                propStatus = citySuggestion.propStatus,
                country = citySuggestion.country,
                geoId = citySuggestion.geoId
            )
        }
        return AutoCompleteSection(
            name = sectionName,
            locationInfo = locationSuggestions
        )
    }

    /**
     * Builds the COUNTY section, the only builder that checks a part for null before composing
     * text. With a city the text is county, city, state code, for example "Travis, Austin, TX".
     * Without one the city is left out, giving "Travis, TX". County and stateCode are used as they
     * are.
     */
    private fun buildCountySection(suggestions: List<LocationSuggestion>): AutoCompleteSection {
        val sectionName = LocationAutoCompleteResultSectionType.COUNTY.sectionName
        val locationSuggestions = suggestions.map { countySuggestion ->
            val fullCountyAddress = if (countySuggestion.city != null)
                "${countySuggestion.county}, ${countySuggestion.city}, ${countySuggestion.stateCode}"
            else
                "${countySuggestion.county}, ${countySuggestion.stateCode}"
            AutoCompleteSectionLocationInfo(
                suggestedText = fullCountyAddress,
                areaType = LocationSuggestionAreaType.COUNTY,
                city = countySuggestion.city,
                slugId = countySuggestion.slugId,
                stateCode = countySuggestion.stateCode,
                centroid = countySuggestion.centroid,
                propStatus = countySuggestion.propStatus,
                country = countySuggestion.country,
                county = countySuggestion.county,
                citySlugId = countySuggestion.citySlugId,
                geoId = countySuggestion.geoId
            )
        }
        return AutoCompleteSection(
            name = sectionName,
            locationInfo = locationSuggestions
        )
    }

    /**
     * Builds the NEIGHBORHOOD section with text neighborhood, city, state code, for example "Hyde
     * Park, Austin, TX"; a null city is written into the text here rather than skipped as in the
     * county builder.
     */
    private fun buildNeighborhoodSection(suggestions: List<LocationSuggestion>): AutoCompleteSection {
        val sectionName = LocationAutoCompleteResultSectionType.NEIGHBORHOOD.sectionName
        val locationSuggestions = suggestions.map { neighborhoodSuggestion ->
            val fullNeighborhoodAddress = "${neighborhoodSuggestion.neighborhood}, ${neighborhoodSuggestion.city}, ${neighborhoodSuggestion.stateCode}"
            AutoCompleteSectionLocationInfo(
                suggestedText = fullNeighborhoodAddress,
                areaType = LocationSuggestionAreaType.NEIGHBORHOOD,
                city = neighborhoodSuggestion.city,
                slugId = neighborhoodSuggestion.slugId,
                stateCode = neighborhoodSuggestion.stateCode,
                centroid = neighborhoodSuggestion.centroid,
                propStatus = neighborhoodSuggestion.propStatus,
                country = neighborhoodSuggestion.country,
                geoId = neighborhoodSuggestion.geoId,
                neighborhood = neighborhoodSuggestion.neighborhood
            )
        }
        return AutoCompleteSection(
            name = sectionName,
            locationInfo = locationSuggestions
        )
    }

    /**
     * Builds the PARK section with text park, city, state code; it copies no country or geoId but
     * keeps parkId and citySlugId.
     */
    private fun buildParkSection(suggestions: List<LocationSuggestion>): AutoCompleteSection {
        val sectionName = LocationAutoCompleteResultSectionType.PARK.sectionName
        val locationSuggestions = suggestions.map { parkSuggestion ->
            val fullParkAddress = "${parkSuggestion.park}, ${parkSuggestion.city}, ${parkSuggestion.stateCode}"
            AutoCompleteSectionLocationInfo(
                suggestedText = fullParkAddress,
                areaType = LocationSuggestionAreaType.PARK,
                city = parkSuggestion.city,
                slugId = parkSuggestion.slugId,
                stateCode = parkSuggestion.stateCode,
                centroid = parkSuggestion.centroid,
                propStatus = parkSuggestion.propStatus,
                citySlugId = parkSuggestion.citySlugId,
                parkId = parkSuggestion.parkId,
                park = parkSuggestion.park
            )
        }
        return AutoCompleteSection(
            name = sectionName,
            locationInfo = locationSuggestions
        )
    }

    /**
     * Builds the POSTAL_CODE section. The text order is city, postal code, state code, for example
     * "Austin, 78701, TX", unlike the address builder where the postal code comes last.
     */
    private fun buildPostalCodeSection(suggestions: List<LocationSuggestion>): AutoCompleteSection {
        val sectionName = LocationAutoCompleteResultSectionType.POSTAL_CODE.sectionName
        val locationSuggestions = suggestions.map { postalSuggestion ->
            val fullPostalCodeAddress = "${postalSuggestion.city}, ${postalSuggestion.postalCode}, ${postalSuggestion.stateCode}"
            AutoCompleteSectionLocationInfo(
                suggestedText = fullPostalCodeAddress,
                areaType = LocationSuggestionAreaType.POSTAL_CODE,
                city = postalSuggestion.city,
                slugId = postalSuggestion.slugId,
                stateCode = postalSuggestion.stateCode,
                centroid = postalSuggestion.centroid,
                propStatus = postalSuggestion.propStatus,
                country = postalSuggestion.country,
                postalCode = postalSuggestion.postalCode,
                geoId = postalSuggestion.geoId
            )
        }
        return AutoCompleteSection(
            name = sectionName,
            locationInfo = locationSuggestions
        )
    }

    /**
     * Builds the SCHOOL_DISTRICT section with text district name, city, state code. It copies the
     * same fields as the school builder, including postalCode, line and citySlugId, except that it
     * carries schoolDistrictId and schoolDistrict in place of the school id and name.
     */
    private fun buildSchoolDistrictSection(suggestions: List<LocationSuggestion>): AutoCompleteSection {
        val sectionName = LocationAutoCompleteResultSectionType.SCHOOL_DISTRICT.sectionName
        val locationSuggestions = suggestions.map { schoolDistrictSuggestion ->
            val fullSchoolDistrictAddress =
                "${schoolDistrictSuggestion.schoolDistrict}, ${schoolDistrictSuggestion.city}, ${schoolDistrictSuggestion.stateCode}"
            AutoCompleteSectionLocationInfo(
                suggestedText = fullSchoolDistrictAddress,
                areaType = LocationSuggestionAreaType.SCHOOL_DISTRICT,
                city = schoolDistrictSuggestion.city,
                slugId = schoolDistrictSuggestion.slugId,
                stateCode = schoolDistrictSuggestion.stateCode,
                centroid = schoolDistrictSuggestion.centroid,
                propStatus = schoolDistrictSuggestion.propStatus,
                country = schoolDistrictSuggestion.country,
                citySlugId = schoolDistrictSuggestion.citySlugId,
                postalCode = schoolDistrictSuggestion.postalCode,
                line = schoolDistrictSuggestion.line,
                schoolDistrictId = schoolDistrictSuggestion.schoolDistrictId,
                schoolDistrict = schoolDistrictSuggestion.schoolDistrict
            )
        }
        return AutoCompleteSection(
            name = sectionName,
            locationInfo = locationSuggestions
        )
    }

    /**
     * Builds the SCHOOL section with text school, city, state code, for example "Lee Elementary,
     * Austin, TX".
     */
    private fun buildSchoolSection(suggestions: List<LocationSuggestion>): AutoCompleteSection {
        val sectionName = LocationAutoCompleteResultSectionType.SCHOOL.sectionName
        val locationSuggestions = suggestions.map { schoolSuggestion ->
            val fullSchoolAddress =
                "${schoolSuggestion.school}, ${schoolSuggestion.city}, ${schoolSuggestion.stateCode}"
            AutoCompleteSectionLocationInfo(
                suggestedText = fullSchoolAddress,
                areaType = LocationSuggestionAreaType.SCHOOL,
                city = schoolSuggestion.city,
                slugId = schoolSuggestion.slugId,
                stateCode = schoolSuggestion.stateCode,
                centroid = schoolSuggestion.centroid,
                propStatus = schoolSuggestion.propStatus,
                country = schoolSuggestion.country,
                citySlugId = schoolSuggestion.citySlugId,
                postalCode = schoolSuggestion.postalCode,
                line = schoolSuggestion.line,
                schoolId = schoolSuggestion.schoolId,
                school = schoolSuggestion.school
            )
        }
        return AutoCompleteSection(
            name = sectionName,
            locationInfo = locationSuggestions
        )
    }

    /**
     * Builds the STATE section, the only one whose text has a single part: the state name. The
     * template turns a null state into the text null rather than leaving suggestedText null. No
     * city is set.
     */
    private fun buildStateSection(suggestions: List<LocationSuggestion>): AutoCompleteSection {
        val sectionName = LocationAutoCompleteResultSectionType.STATE.sectionName
        val locationSuggestions = suggestions.map { stateSuggestion ->
            val fullStateAddress = stateSuggestion.state
            AutoCompleteSectionLocationInfo(
                suggestedText = "${fullStateAddress}",
                areaType = LocationSuggestionAreaType.STATE,
                stateCode = stateSuggestion.stateCode,
                slugId = stateSuggestion.slugId,
                centroid = stateSuggestion.centroid,
                propStatus = stateSuggestion.propStatus,
                country = stateSuggestion.country,
                state = stateSuggestion.state,
                geoId = stateSuggestion.geoId
            )
        }
        return AutoCompleteSection(
            name = sectionName,
            locationInfo = locationSuggestions
        )
    }

    /**
     * Builds the STREET section with text street, city, state code, for example "Oak St, Austin,
     * TX". It keeps citySlugId and country but sets no geoId or postalCode.
     */
    private fun buildStreetSection(suggestions: List<LocationSuggestion>): AutoCompleteSection {
        val sectionName = LocationAutoCompleteResultSectionType.STREET.sectionName
        val locationSuggestions = suggestions.map { streetSuggestion ->
            val fullStreetAddress =
                "${streetSuggestion.street}, ${streetSuggestion.city}, ${streetSuggestion.stateCode}"
            AutoCompleteSectionLocationInfo(
                suggestedText = fullStreetAddress,
                areaType = LocationSuggestionAreaType.STREET,
                city = streetSuggestion.city,
                slugId = streetSuggestion.slugId,
                stateCode = streetSuggestion.stateCode,
                centroid = streetSuggestion.centroid,
                propStatus = streetSuggestion.propStatus,
                country = streetSuggestion.country,
                street = streetSuggestion.street,
                citySlugId = streetSuggestion.citySlugId
            )
        }
        return AutoCompleteSection(
            name = sectionName,
            locationInfo = locationSuggestions
        )
    }

    /**
     * Builds the UNIVERSITY section with text university, city, state code; like the park builder
     * it copies no country or geoId, and it keeps universityId.
     */
    private fun buildUniversitySection(suggestions: List<LocationSuggestion>): AutoCompleteSection {
        val sectionName = LocationAutoCompleteResultSectionType.UNIVERSITY.sectionName
        val locationSuggestions = suggestions.map { universitySuggestion ->
            val fullUniversityAddress =
                "${universitySuggestion.university}, ${universitySuggestion.city}, ${universitySuggestion.stateCode}"
            AutoCompleteSectionLocationInfo(
                suggestedText = fullUniversityAddress,
                areaType = LocationSuggestionAreaType.UNIVERSITY,
                city = universitySuggestion.city,
                slugId = universitySuggestion.slugId,
                stateCode = universitySuggestion.stateCode,
                centroid = universitySuggestion.centroid,
                propStatus = universitySuggestion.propStatus,
                citySlugId = universitySuggestion.citySlugId,
                university = universitySuggestion.university,
                universityId = universitySuggestion.universityId
            )
        }
        return AutoCompleteSection(
            name = sectionName,
            locationInfo = locationSuggestions
        )
    }

    /**
     * Orders sections for display. If the set of section names is exactly the postal code name
     * plus the places name, postal code goes first and places second. Every other combination is
     * sorted by name, including a list holding only one of the two. For example [PLACES,
     * POSTAL_CODE] becomes [POSTAL_CODE, PLACES] however those two names compare, while [STATE,
     * CITY] is ordered by comparing their names.
     */
    private fun sortSections(sections: List<AutoCompleteSection>): List<AutoCompleteSection> {
        val defaultSectionSortOrder = sections.map { it.name }
        // Comparing sets makes the incoming order irrelevant, and any third section name makes
        // this special case fail.
        if (defaultSectionSortOrder.toSet() == postalAndPlacesTypeNames) {
            return sections.sortedWith { section1: AutoCompleteSection, section2: AutoCompleteSection ->
                val section1Index = when (section1.name) {
                    LocationAutoCompleteResultSectionType.POSTAL_CODE.sectionName -> 0
                    LocationAutoCompleteResultSectionType.PLACES.sectionName -> 1
                    else -> 2
                }
                val section2Index = when (section2.name) {
                    LocationAutoCompleteResultSectionType.POSTAL_CODE.sectionName -> 0
                    LocationAutoCompleteResultSectionType.PLACES.sectionName -> 1
                    else -> 2
                }
                // Ranks are 0 for postal code and 1 for places, and a negative result puts
                // section1 first; sortedWith is stable, so equal ranks keep their input order.
                section1Index.compareTo(section2Index)
            }
        }
        // Sorts by the natural order of the name values, not by enum declaration order or by how
        // many suggestions a section holds.
        return sections.sortedBy { it.name }
    }

    /**
     * Public entry point. groupBy keeps the order in which each area type first appears and keeps
     * input order inside each group. So suggestions [CITY a, STATE b, CITY c] give a CITY section
     * [a, c] followed by a STATE section [b]. An empty suggestion list yields an empty list,
     * sorted or not.
     */
    fun toSections(
        locationAutoCompleteSuggestions: LocationAutoCompleteSuggestions,
        shouldSortSections: Boolean
    ): List<AutoCompleteSection> = locationAutoCompleteSuggestions
        .suggestions
        .groupBy { it.areaType }
        .mapNotNull { (type, list) ->
            when (type) {
                // Each listed type maps to one builder, and ADDRESS suggestions land in the
                // section named by PLACES. Any other area type falls through to null, which
                // mapNotNull drops, so those suggestions never reach the output.
                LocationSuggestionAreaType.CITY -> buildCitySection(list)
                LocationSuggestionAreaType.STATE -> buildStateSection(list)
                LocationSuggestionAreaType.POSTAL_CODE -> buildPostalCodeSection(list)
                LocationSuggestionAreaType.COUNTY -> buildCountySection(list)
                LocationSuggestionAreaType.STREET -> buildStreetSection(list)
                LocationSuggestionAreaType.NEIGHBORHOOD -> buildNeighborhoodSection(list)
                LocationSuggestionAreaType.SCHOOL -> buildSchoolSection(list)
                LocationSuggestionAreaType.SCHOOL_DISTRICT -> buildSchoolDistrictSection(list)
                LocationSuggestionAreaType.UNIVERSITY -> buildUniversitySection(list)
                LocationSuggestionAreaType.PARK -> buildParkSection(list)
                LocationSuggestionAreaType.ADDRESS -> buildAddressSection(list)
                else -> null
            }
        }.run {
            // With shouldSortSections false, the result order depends on the order the suggestions
            // arrive in.
            if (shouldSortSections)
                sortSections(this)
            else
                this
        }


    /**
     * Builds the name set once for all instances; sortSections compares the set of names in its
     * input against it.
     */
    private companion object {
        val postalAndPlacesTypeNames = setOf(
            LocationAutoCompleteResultSectionType.POSTAL_CODE.sectionName,
            LocationAutoCompleteResultSectionType.PLACES.sectionName
        )
    }
}
