/*
 * Turns a LocationSearchCriteria into a typed location search by splitting its comma-separated
 * location text and dispatching on geoType. The public entry point builds a mutable list of
 * trimmed parts, and each private builder pops parts from the end of that list. Builders call one
 * another, so they share and consume the same list in place. Most builders first run the city
 * builder, then read whatever parts remain and set searchMethod last, overriding the value the
 * city step wrote. The criteria object is mutated in place and returned.
 */
package com.belvelix.realtor.search.criteria.converter

import com.belvelix.functional.rdc_map.util.LatLongUtils
import com.belvelix.realtor.search.SearchMethod
import com.belvelix.realtor.search.criteria.LocationSearchCriteria

object SearchParamsToLocationSearchCriteriaConverter {

    // Consumes parts from the end of the list: state, then county when needed, then city.
    private fun createCityLocationSearchCriteria(
        locationParts: MutableList<String>?,
        locationSearchCriteria: LocationSearchCriteria
    ) {
        // With parts [Springfield, Sangamon, IL] and countyNeededForUnique true, state becomes IL,
        // county Sangamon and city Springfield. With the flag false or null, county is left as it
        // was and city becomes Sangamon.
        locationSearchCriteria.state = locationParts?.removeLastOrNull()
        if (locationSearchCriteria.countyNeededForUnique == true) {
            locationSearchCriteria.county = locationParts?.removeLastOrNull()
        }
        locationSearchCriteria.city = locationParts?.removeLastOrNull()
        locationSearchCriteria.searchMethod = SearchMethod.CITY
    }

    private fun createCountyLocationSearchCriteria(
        locationParts: MutableList<String>?,
        locationSearchCriteria: LocationSearchCriteria
    ) {
        // County search expects the location to end with the county and then the state; a null or
        // short list leaves the missing fields null.
        locationSearchCriteria.state = locationParts?.removeLastOrNull()
        locationSearchCriteria.county = locationParts?.removeLastOrNull()
        locationSearchCriteria.searchMethod = SearchMethod.COUNTY
    }

    private fun createCurrentLocationSearchCriteria(
        locationSearchCriteria: LocationSearchCriteria
    ) {
        // Without a map center nothing is changed, so searchMethod and searchPolygon keep whatever
        // values they already had.
        locationSearchCriteria.currentMapCenter?.let {
            locationSearchCriteria.searchPolygon =
                LatLongUtils.getSquareAroundPoint(it)
            locationSearchCriteria.searchMethod = SearchMethod.CURRENT_LOCATION
        }
    }

    private fun createNeighborhoodLocationSearchCriteria(
        locationParts: MutableList<String>?,
        locationSearchCriteria: LocationSearchCriteria
    ) {
        createCityLocationSearchCriteria(locationParts, locationSearchCriteria)
        // The parts the city step left, in their original order, are rejoined as the name, so
        // "Hyde Park, Chicago, IL" gives Hyde Park.
        locationSearchCriteria.neighborhood = locationParts?.joinToString(", ")
    }

    private fun createParkLocationSearchCriteria(
        locationParts: MutableList<String>?,
        locationSearchCriteria: LocationSearchCriteria
    ) {
        createNeighborhoodLocationSearchCriteria(locationParts, locationSearchCriteria)
        // This is set after the delegate call because the city step inside it has already written
        // CITY.
        locationSearchCriteria.searchMethod = SearchMethod.PARK
    }

    private fun createPostalCodeLocationSearchCriteria(
        locationParts: MutableList<String>?,
        locationSearchCriteria: LocationSearchCriteria
    ) {
        createCityLocationSearchCriteria(locationParts, locationSearchCriteria)
        // The postal code is taken after state and city, so it must come first: "62701,
        // Springfield, IL" yields postal code 62701.
        locationSearchCriteria.postalCode = locationParts?.removeLastOrNull()
        locationSearchCriteria.searchMethod = SearchMethod.ZIPCODE
    }

    private fun createSchoolDistrictLocationSearchCriteria(
        locationParts: MutableList<String>?,
        locationSearchCriteria: LocationSearchCriteria
    ) {
        createCityLocationSearchCriteria(locationParts, locationSearchCriteria)
        locationSearchCriteria.schoolDistrictName = locationParts?.joinToString(", ")
        // The id is the slug up to its first hyphen, so slugId "ab12-north" gives "ab12"; a slug
        // with no hyphen is used whole.
        locationSearchCriteria.schoolDistrictId = locationSearchCriteria.slugId?.takeWhile { it != '-' }
        locationSearchCriteria.searchMethod = SearchMethod.SCHOOL_DISTRICT
    }

    private fun createSchoolLocationSearchCriteria(
        locationParts: MutableList<String>?,
        locationSearchCriteria: LocationSearchCriteria
    ) {
        createCityLocationSearchCriteria(locationParts, locationSearchCriteria)
        locationSearchCriteria.schoolName = locationParts?.joinToString(", ")
        locationSearchCriteria.schoolId = locationSearchCriteria.slugId?.takeWhile { it != '-' }
        locationSearchCriteria.searchMethod = SearchMethod.SCHOOL
    }

    private fun createStateLocationSearchCriteria(
        locationSearchCriteria: LocationSearchCriteria
    ) {
        // The whole location string is used as the state, without splitting.
        locationSearchCriteria.state = locationSearchCriteria.location
        locationSearchCriteria.searchMethod = SearchMethod.STATE
    }

    private fun createStreetLocationSearchCriteria(
        locationParts: MutableList<String>?,
        locationSearchCriteria: LocationSearchCriteria
    ) {
        createNeighborhoodLocationSearchCriteria(locationParts, locationSearchCriteria)
        locationSearchCriteria.searchMethod = SearchMethod.STREET
    }

    private fun createUniversityLocationSearchCriteria(
        locationParts: MutableList<String>?,
        locationSearchCriteria: LocationSearchCriteria
    ) {
        createNeighborhoodLocationSearchCriteria(locationParts, locationSearchCriteria)
        locationSearchCriteria.searchMethod = SearchMethod.UNIVERSITY
    }

    fun createLocationSearchCriteriaFromSearchParams(
        locationSearchCriteria: LocationSearchCriteria
    ): LocationSearchCriteria {
        // Blank pieces are dropped before trimming, so " Austin , , TX" becomes [Austin, TX]. A
        // null location gives a null list, and the part-consuming builders then set null fields.
        val locationParts =
            locationSearchCriteria.location?.split(",")?.filter{ !it.isNullOrBlank() }?.map { it.trim() }?.toMutableList()

        // Any geoType not listed here, including null, falls through to the current-location
        // builder.
        when (locationSearchCriteria.geoType) {
            "postal_code" -> createPostalCodeLocationSearchCriteria(
                locationParts,
                locationSearchCriteria
            )
            "school_district" -> createSchoolDistrictLocationSearchCriteria(
                locationParts,
                locationSearchCriteria
            )
            "county" -> createCountyLocationSearchCriteria(
                locationParts,
                locationSearchCriteria
            )
            "school" -> createSchoolLocationSearchCriteria(
                locationParts,
                locationSearchCriteria
            )
            "street" -> createStreetLocationSearchCriteria(
                locationParts,
                locationSearchCriteria
            )
            "city" -> createCityLocationSearchCriteria(locationParts, locationSearchCriteria)
            "park" -> createParkLocationSearchCriteria(locationParts, locationSearchCriteria)
            "state" -> createStateLocationSearchCriteria(locationSearchCriteria)
            "university" -> createUniversityLocationSearchCriteria(
                locationParts,
                locationSearchCriteria
            )
            "neighborhood" -> createNeighborhoodLocationSearchCriteria(
                locationParts,
                locationSearchCriteria
            )
            else -> createCurrentLocationSearchCriteria(locationSearchCriteria)
        }
        return locationSearchCriteria
    }
}
