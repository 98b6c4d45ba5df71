/*
 * Turns a LocationSearchCriteria into search request parameters, with one enum constant for each
 * kind of location search. Callers pass their own mutable list to addQueryParams, and each
 * constant appends name-value pairs to it; getLocString gives the matching location string, and
 * three flags report map view, expand search and radius support. The saveMode flag switches
 * coordinate-based methods between the "points" and "loc" keys. The school methods fall back to
 * RADIUS when they take neither the id path nor a boundary polygon. Shared key names, coordinate
 * precisions and the UNSUPPORTED set live in the companion object.
 */
package com.belvelix.realtor.search

import com.belvelix.androidlib.util.ListingFormatters
import com.belvelix.realtor.search.criteria.LocationSearchCriteria
import com.belvelix.realtor.util.Pair
import com.belvelix.realtor_core.javalib.model.domain.LatLong
import com.belvelix.realtor_core.javalib.model.domain.PolygonUtils
import com.belvelix.realtor_core.javalib.model.responses.LatLongGeometry
import com.belvelix.realtor_core.javalib.utils.LatLngUtil
import com.belvelix.realtor_core.utils.Strings

import java.io.Serializable
import java.util.EnumSet

/**
 * The ways a location search can be made. Each search method builds its own query
 * parameters and location string, and tells whether it supports map view,
 * expand search and radius.
 */
enum class SearchMethod : Serializable {

    /**
     * Splits a combined "neighborhood - city" value, adds the state, and sends the street only
     * when neither city nor state is set; STREET, PARK and UNIVERSITY repeat this same logic.
     */
    CITY {
        override fun addQueryParams(criteria: LocationSearchCriteria?, paramList: MutableList<Pair<String, String>>, saveMode: Boolean, forsale: Boolean) {
            // A null criteria or city becomes "", so the checks below see an empty string instead
            // of null.
            var city: String = criteria?.city ?: ""

            // Example: "Midtown - Springfield" has " - " at index 7, so the else branch sends
            // neighborhood "Midtown" and city "Springfield", taken from substring(7 + 3).
            val dash = city.indexOf(" - ")
            if (dash == -1) {
                if (Strings.isNonEmpty(city)) {
                    paramList.add(Pair("city", city))
                }
                // Without a dash, the criteria's own neighborhood is sent only when it is
                // non-empty.
                criteria?.neighborhood?.let {
                    if (it.isNotEmpty()) paramList.add(Pair(NEIGHBORHOOD, criteria.neighborhood))
                }
            } else {
                // In this branch the neighborhood comes from the city text, and the criteria's
                // neighborhood field is not read.
                paramList.add(Pair(NEIGHBORHOOD, city.substring(0, dash)))
                if (Strings.isNonEmpty(city)) paramList.add(Pair("city", city.substring(dash + 3)))
            }

            val state = criteria?.state
            if (Strings.isNonEmpty(state)) paramList.add(Pair(STATE_CODE, state))

            // The street is sent only when both city and state are empty, and it is sent as ""
            // when the criteria or its street is null; for example, city "" and state null add a
            // street pair.
            if ((Strings.isNullOrEmpty(city) && Strings.isNullOrEmpty(state))) {
                paramList.add(Pair(STREET_STRING, criteria?.street ?: ""))
            }
        }

        // Gives "city,state", or "city,county,state" when a county is set: city "Austin", county
        // "Travis County" and state "TX" give "Austin,Travis County,TX".
        override fun getLocString(criteria: LocationSearchCriteria?): String? {
            return if (criteria?.county == null || criteria.county.isEmpty())
                criteria?.city + "," + criteria?.state
            else
                criteria.city + "," + criteria.county + "," + criteria.state
        }

        override val isMapViewSearchCompatible: Boolean
            get() = true
        override val isExpandSearchCompatible: Boolean
            get() = true
        override val isRadiusCompatible: Boolean
            get() = true
    },

    ZIPCODE {
        override fun addQueryParams(criteria: LocationSearchCriteria?, paramList: MutableList<Pair<String, String>>, saveMode: Boolean, forsale: Boolean) {
            // The postal code pair is added unconditionally, while city and state below are added
            // only when non-empty.
            paramList.add(Pair("postal_code", criteria?.postalCode))

            val city = criteria?.city
            if (Strings.isNonEmpty(city)) paramList.add(Pair("city", city))

            val state = criteria?.state
            if (Strings.isNonEmpty(state)) paramList.add(Pair(STATE_CODE, state))
        }

        override fun getLocString(criteria: LocationSearchCriteria?): String? {
            return criteria?.postalCode
        }

        override val isMapViewSearchCompatible: Boolean
            get() = true
        override val isExpandSearchCompatible: Boolean
            get() = true
        override val isRadiusCompatible: Boolean
            get() = true
    },

    STATE {
        override fun addQueryParams(criteria: LocationSearchCriteria?, paramList: MutableList<Pair<String, String>>, saveMode: Boolean, forsale: Boolean) {
            // Sends only the state code pair, and adds it even when the state is null or empty.
            paramList.add(Pair(STATE_CODE, criteria?.state))
        }

        override fun getLocString(criteria: LocationSearchCriteria?): String? {
            return criteria?.state
        }

        override val isMapViewSearchCompatible: Boolean
            get() = true
        override val isExpandSearchCompatible: Boolean
            get() = false
        override val isRadiusCompatible: Boolean
            get() = false
    },

    /**
     * Sends the criteria's center point as one formatted coordinate; SCHOOL and SCHOOL_DISTRICT
     * call this as their fallback.
     */
    RADIUS {
        override fun addQueryParams(criteria: LocationSearchCriteria?, paramList: MutableList<Pair<String, String>>, saveMode: Boolean, forsale: Boolean) {
            val center = criteria?.latLong
            // With no center point nothing is appended, and getLocString below returns null in the
            // same case.
            if (center != null) {
                // saveMode picks the "points" key, otherwise "loc"; the polygon-based methods make
                // the same choice.
                paramList.add(
                    Pair(
                        (if (saveMode) PARAM_POINTS_KEY else PARAM_LOCATION_KEY),
                        (LatLngUtil.formatCoordinate(
                            center.latitude,
                            center.longitude
                        ))
                    )
                )
            }
        }

        override fun getLocString(criteria: LocationSearchCriteria?): String? {
            val latLong = criteria?.latLong
            return if (latLong != null) {
                LatLngUtil.formatCoordinate(
                    latLong.latitude,
                    latLong.longitude
                )
            } else {
                null
            }
        }

        override val isMapViewSearchCompatible: Boolean
            get() = true
        override val isExpandSearchCompatible: Boolean
            get() = false
        override val isRadiusCompatible: Boolean
            get() = true
    },

    MLSID {
        override fun addQueryParams(criteria: LocationSearchCriteria?, paramList: MutableList<Pair<String, String>>, saveMode: Boolean, forsale: Boolean) {
            // Sends only the mls_id value; there is no location string and all three flags are
            // false.
            paramList.add(Pair("mls_id", criteria?.mlsid))
        }

        override fun getLocString(criteria: LocationSearchCriteria?): String? {
            return null
        }

        override val isMapViewSearchCompatible: Boolean
            get() = false
        override val isExpandSearchCompatible: Boolean
            get() = false
        override val isRadiusCompatible: Boolean
            get() = false
    },

    PROPERTY_ID {
        override fun addQueryParams(criteria: LocationSearchCriteria?, paramList: MutableList<Pair<String, String>>, saveMode: Boolean, forsale: Boolean) {
            // Sends only the property id; as with MLSID, there is no location string and all flags
            // are false.
            paramList.add(Pair("property_id", criteria?.propertyId))
        }

        override fun getLocString(criteria: LocationSearchCriteria?): String? {
            return null
        }

        override val isMapViewSearchCompatible: Boolean
            get() = false
        override val isExpandSearchCompatible: Boolean
            get() = false
        override val isRadiusCompatible: Boolean
            get() = false
    },

    SAVED_DRAWN {
        // Sends the search polygon serialized with POLYGON_SEARCH_DECIMAL_ACCURACY; USER_DRAWN,
        // VIEWPORT and COMMUTE send it the same way and differ only in their flags.
        override fun addQueryParams(criteria: LocationSearchCriteria?, paramList: MutableList<Pair<String, String>>, saveMode: Boolean, forsale: Boolean) {
            paramList.add(
                Pair(
                    (if (saveMode) PARAM_POINTS_KEY else PARAM_LOCATION_KEY),
                    PolygonUtils.stringifyPolygonWithPrecision(criteria?.searchPolygon, POLYGON_SEARCH_DECIMAL_ACCURACY)
                )
            )
        }

        override fun getLocString(criteria: LocationSearchCriteria?): String? {
            // Returns null when there is no criteria or no polygon, instead of serializing a
            // missing polygon.
            return if (criteria != null && criteria.searchPolygon != null)
                PolygonUtils.stringifyPolygonWithPrecision(
                    criteria.searchPolygon,
                    POLYGON_SEARCH_DECIMAL_ACCURACY
                )
            else null
        }

        override val isMapViewSearchCompatible: Boolean
            get() = false
        override val isExpandSearchCompatible: Boolean
            get() = false
        override val isRadiusCompatible: Boolean
            get() = false
    },

    USER_DRAWN {
        // Same parameter and location string as SAVED_DRAWN, with the same three false flags.
        override fun addQueryParams(criteria: LocationSearchCriteria?, paramList: MutableList<Pair<String, String>>, saveMode: Boolean, forsale: Boolean) {
            paramList.add(
                Pair(
                    (if (saveMode) PARAM_POINTS_KEY else PARAM_LOCATION_KEY),
                    PolygonUtils.stringifyPolygonWithPrecision(criteria?.searchPolygon, POLYGON_SEARCH_DECIMAL_ACCURACY)
                )
            )
        }

        override fun getLocString(criteria: LocationSearchCriteria?): String? {
            return if (criteria != null && criteria.searchPolygon != null)
                PolygonUtils.stringifyPolygonWithPrecision(
                    criteria.searchPolygon,
                    POLYGON_SEARCH_DECIMAL_ACCURACY
                )
            else null
        }

        override val isMapViewSearchCompatible: Boolean
            get() = false
        override val isExpandSearchCompatible: Boolean
            get() = false
        override val isRadiusCompatible: Boolean
            get() = false
    },

    VIEWPORT {
        // Same polygon parameter as SAVED_DRAWN, but this method reports map view compatibility.
        override fun addQueryParams(criteria: LocationSearchCriteria?, paramList: MutableList<Pair<String, String>>, saveMode: Boolean, forsale: Boolean) {
            paramList.add(
                Pair(
                    (if (saveMode) PARAM_POINTS_KEY else PARAM_LOCATION_KEY),
                    PolygonUtils.stringifyPolygonWithPrecision(criteria?.searchPolygon, POLYGON_SEARCH_DECIMAL_ACCURACY)
                )
            )
        }

        override fun getLocString(criteria: LocationSearchCriteria?): String? {
            return if (criteria != null && criteria.searchPolygon != null)
                PolygonUtils.stringifyPolygonWithPrecision(
                    criteria.searchPolygon,
                    POLYGON_SEARCH_DECIMAL_ACCURACY
                )
            else null
        }

        override val isMapViewSearchCompatible: Boolean
            get() = true
        override val isExpandSearchCompatible: Boolean
            get() = false
        override val isRadiusCompatible: Boolean
            get() = false
    },

    COMMUTE {
        // Sends the search polygon like VIEWPORT and has the same flags.
        override fun addQueryParams(criteria: LocationSearchCriteria?, paramList: MutableList<Pair<String, String>>, saveMode: Boolean, forsale: Boolean) {
            paramList.add(
                Pair(
                    (if (saveMode) PARAM_POINTS_KEY else PARAM_LOCATION_KEY),
                    PolygonUtils.stringifyPolygonWithPrecision(criteria?.searchPolygon, POLYGON_SEARCH_DECIMAL_ACCURACY)
                )
            )
        }

        override fun getLocString(criteria: LocationSearchCriteria?): String? {
            return if (criteria != null && criteria.searchPolygon != null)
                PolygonUtils.stringifyPolygonWithPrecision(
                    criteria.searchPolygon,
                    POLYGON_SEARCH_DECIMAL_ACCURACY
                )
            else null
        }

        override val isMapViewSearchCompatible: Boolean
            get() = true
        override val isExpandSearchCompatible: Boolean
            get() = false
        override val isRadiusCompatible: Boolean
            get() = false
    },

    CURRENT_LOCATION {
        // Also sends the search polygon, but with LAT_LONG_SEARCH_DECIMAL_ACCURACY (4 digits)
        // instead of 5, both here and in getLocString.
        override fun addQueryParams(criteria: LocationSearchCriteria?, paramList: MutableList<Pair<String, String>>, saveMode: Boolean, forsale: Boolean) {
            paramList.add(
                Pair(
                    (if (saveMode) PARAM_POINTS_KEY else PARAM_LOCATION_KEY),
                    PolygonUtils.stringifyPolygonWithPrecision(criteria?.searchPolygon, LAT_LONG_SEARCH_DECIMAL_ACCURACY)
                )
            )
        }

        override fun getLocString(criteria: LocationSearchCriteria?): String? {
            return if (criteria != null && criteria.searchPolygon != null)
                PolygonUtils.stringifyPolygonWithPrecision(
                    criteria.searchPolygon,
                    LAT_LONG_SEARCH_DECIMAL_ACCURACY
                )
            else null
        }

        override val isMapViewSearchCompatible: Boolean
            get() = true
        override val isExpandSearchCompatible: Boolean
            get() = false
        override val isRadiusCompatible: Boolean
            get() = false
    },

    COMMUNITY {
        // Appends nothing and has no location string, yet reports map view and radius as
        // compatible; it is listed in UNSUPPORTED.
        override fun addQueryParams(criteria: LocationSearchCriteria?, paramList: MutableList<Pair<String, String>>, saveMode: Boolean, forsale: Boolean) {
            // not supported
        }

        override fun getLocString(criteria: LocationSearchCriteria?): String? {
            return null
        }

        override val isMapViewSearchCompatible: Boolean
            get() = true
        override val isExpandSearchCompatible: Boolean
            get() = false
        override val isRadiusCompatible: Boolean
            get() = true
    },

    TOWNSHIP {
        // Behaves exactly like COMMUNITY and is also listed in UNSUPPORTED.
        override fun addQueryParams(
            criteria: LocationSearchCriteria?,
            paramList: MutableList<Pair<String, String>>,
            saveMode: Boolean,
            forsale: Boolean
        ) {
            // not supported
        }

        override fun getLocString(criteria: LocationSearchCriteria?): String? {
            return null
        }

        override val isMapViewSearchCompatible: Boolean
            get() = true
        override val isExpandSearchCompatible: Boolean
            get() = false
        override val isRadiusCompatible: Boolean
            get() = true
    },

    COUNTY {
        // Sends the county, the state code and, when the radius is at least 1, a formatted radius;
        // a null criteria appends nothing.
        override fun addQueryParams(criteria: LocationSearchCriteria?, paramList: MutableList<Pair<String, String>>, saveMode: Boolean, forsale: Boolean) {
            if (criteria != null) {

                val county = criteria.county
                if (Strings.isNonEmpty(county)) {
                    // the county name is stored with a " County" suffix, which the parameter must not have
                    val countyWithoutTrailingCounty = county!!.replace(" County", "")
                    // Because replace removes every occurrence of " County", "Travis County" is
                    // sent as county "Travis".
                    paramList.add(Pair(PARAM_COUNTY_KEY, countyWithoutTrailingCounty))
                }

                val state = criteria.state
                if (Strings.isNonEmpty(state)) paramList.add(Pair(STATE_CODE, state))

                // A radius below 1, such as 0, adds no radius pair; a radius of 5 is passed to
                // formatSearchRadius as 5.0.
                if (criteria.radius >= 1) {
                    val radiusStr = ListingFormatters.formatSearchRadius(criteria.radius.toDouble())
                    val radiusParam = Pair(PARAM_RADIUS_KEY, radiusStr)
                    // The pair is skipped when paramList.contains reports an equal pair already
                    // present in the caller's list.
                    if (!paramList.contains(radiusParam)) paramList.add(radiusParam)
                }
            }
        }

        override fun getLocString(criteria: LocationSearchCriteria?): String? {
            val county = criteria?.county
            val state = criteria?.state

            val hasCounty = Strings.isNonEmpty(county)
            val hasState = Strings.isNonEmpty(state)
            // Joins only the parts present: county "Travis County" with state "TX" gives "Travis
            // County,TX", state alone gives "TX", and neither gives "" rather than null.
            return when {
                hasCounty && hasState -> county + "," + state
                hasCounty -> county
                hasState -> state
                else -> ""
            }
        }

        override val isMapViewSearchCompatible: Boolean
            get() = true
        override val isExpandSearchCompatible: Boolean
            get() = true
        override val isRadiusCompatible: Boolean
            get() = true
    },

    ADDRESS {
        override fun addQueryParams(criteria: LocationSearchCriteria?, paramList: MutableList<Pair<String, String>>, saveMode: Boolean, forsale: Boolean) {
            // The formatted address is always sent under the "loc" key, whatever saveMode is, and
            // the radius follows the same rules as in COUNTY: at least 1, and no duplicate.
            paramList.add(Pair(PARAM_LOCATION_KEY, criteria?.formattedAddress))

            val radius = criteria?.radius

            // radius is null only when criteria is null, so criteria!! below is reached only with
            // a non-null criteria.
            if (radius != null && radius >= 1) {
                val radiusParam = Pair(PARAM_RADIUS_KEY, ListingFormatters.formatSearchRadius(criteria!!.radius.toDouble()))
                if (!paramList.contains(radiusParam)) paramList.add(radiusParam)
            }
        }

        override fun getLocString(criteria: LocationSearchCriteria?): String? {
            return criteria?.formattedAddress
        }

        override val isMapViewSearchCompatible: Boolean
            get() = true
        override val isExpandSearchCompatible: Boolean
            get() = false
        override val isRadiusCompatible: Boolean
            get() = false
    },

    SCHOOL_LEGACY {
        override fun addQueryParams(searchCriteria: LocationSearchCriteria?, paramList: MutableList<Pair<String, String>>, saveMode: Boolean, forsale: Boolean) {
            // Serializes the polygon with stringifyPolygon and no precision argument, unlike the
            // drawn, viewport and commute methods.
            paramList.add(
                Pair(
                    (if (saveMode) PARAM_POINTS_KEY else PARAM_LOCATION_KEY),
                    PolygonUtils.stringifyPolygon(searchCriteria?.searchPolygon)
                )
            )
        }

        override fun getLocString(criteria: LocationSearchCriteria?): String? {
            return if (criteria != null && criteria.searchPolygon != null)
                PolygonUtils.stringifyPolygon(criteria.searchPolygon)
            else null
        }

        override val isMapViewSearchCompatible: Boolean
            get() = true
        override val isExpandSearchCompatible: Boolean
            get() = false
        override val isRadiusCompatible: Boolean
            get() = false
    },

    SCHOOL {
        // Chooses among three paths: for a for-sale or saved search it sends an id or city and
        // state, otherwise the boundary polygon, otherwise the RADIUS center point.
        override fun addQueryParams(criteria: LocationSearchCriteria?, paramList: MutableList<Pair<String, String>>, saveMode: Boolean, forsale: Boolean) {
            val boundaryGeometry = criteria?.locationBoundaries

            // With no schoolId, the city and state_code pairs are added even if those values are
            // null; with forsale true and schoolId 42, only school_id 42 is sent.
            if (forsale || saveMode) {
                if (criteria?.schoolId == null) {
                    paramList.add(Pair.of("city", criteria?.city))
                    paramList.add(Pair.of(STATE_CODE, criteria?.state))
                } else {
                    paramList.add(Pair(PARAM_SCHOOL_KEY, criteria.schoolId))
                }
            } else if (boundaryGeometry != null) {
                // This branch runs only when forsale and saveMode are both false, so the polygon
                // always goes under "loc", and the RADIUS fallback also picks "loc".
                val searchPolygonFromLocationBoundary =
                    getSearchPolygonFromLocationBoundary(
                        boundaryGeometry
                    )
                // A boundary whose coordinates are null or empty yields null here and falls back
                // to the RADIUS center point.
                if (searchPolygonFromLocationBoundary != null) {
                    paramList.add(Pair(PARAM_LOCATION_KEY, PolygonUtils.stringifyPolygon(searchPolygonFromLocationBoundary)))
                } else {
                    RADIUS.addQueryParams(criteria, paramList, saveMode, forsale)
                }
            } else RADIUS.addQueryParams(criteria, paramList, saveMode, forsale)
        }

        // Reports the formatted address, not the polygon or id that addQueryParams sends.
        override fun getLocString(criteria: LocationSearchCriteria?): String? {
            return criteria?.formattedAddress
        }

        override val isMapViewSearchCompatible: Boolean
            get() = true
        override val isExpandSearchCompatible: Boolean
            get() = false
        override val isRadiusCompatible: Boolean
            get() = false
    },

    SCHOOL_DISTRICT {
        // Follows the same pattern as SCHOOL, but the id path always sends the district id: under
        // "school_district_id" in save mode and under "district_id" for a for-sale search.
        override fun addQueryParams(criteria: LocationSearchCriteria?, paramList: MutableList<Pair<String, String>>, saveMode: Boolean, forsale: Boolean) {
            val boundaryGeometry = criteria?.locationBoundaries
            if (forsale || saveMode) {
                paramList.add(
                    Pair(
                        (if (saveMode) PARAM_SCHOOL_DISTRICT_KEY_FOR_SAVE else PARAM_SCHOOL_DISTRICT_KEY_MAPI),
                        criteria?.schoolDistrictId
                    )
                )
            } else if (boundaryGeometry != null) {
                // Reached only when forsale and saveMode are false; a missing or empty boundary
                // falls back to RADIUS, and otherwise the first coordinate list is sent under
                // "loc".
                val searchPolygonFromLocationBoundary =
                    getSearchPolygonFromLocationBoundary(
                        boundaryGeometry
                    )
                if (searchPolygonFromLocationBoundary == null) RADIUS.addQueryParams(criteria, paramList, saveMode, forsale)
                else {
                    paramList.add(
                        Pair(
                            PARAM_LOCATION_KEY,
                            PolygonUtils.stringifyPolygon(searchPolygonFromLocationBoundary)
                        )
                    )
                }
            } else RADIUS.addQueryParams(criteria, paramList, saveMode, forsale)
        }

        override fun getLocString(criteria: LocationSearchCriteria?): String? {
            return criteria?.formattedAddress
        }

        override val isMapViewSearchCompatible: Boolean
            get() = true
        override val isExpandSearchCompatible: Boolean
            get() = false
        override val isRadiusCompatible: Boolean
            get() = false
    },

    STREET {
        // Same parameters and location string as CITY, including the " - " split and the street
        // fallback.
        override fun addQueryParams(criteria: LocationSearchCriteria?, paramList: MutableList<Pair<String, String>>, saveMode: Boolean, forsale: Boolean) {
            var city: String = criteria?.city ?: ""

            val dash = city.indexOf(" - ")
            if (dash == -1) {
                if (Strings.isNonEmpty(city)) {
                    paramList.add(Pair("city", city))
                }
                criteria?.neighborhood?.let {
                    if (it.isNotEmpty()) paramList.add(Pair(NEIGHBORHOOD, criteria.neighborhood))
                }
            } else {
                paramList.add(Pair(NEIGHBORHOOD, city.substring(0, dash)))
                if (Strings.isNonEmpty(city)) paramList.add(Pair("city", city.substring(dash + 3)))
            }

            val state = criteria?.state
            if (Strings.isNonEmpty(state)) paramList.add(Pair(STATE_CODE, state))

            if ((Strings.isNullOrEmpty(city) && Strings.isNullOrEmpty(state))) {
                paramList.add(Pair(STREET_STRING, criteria?.street ?: ""))
            }
        }

        override fun getLocString(criteria: LocationSearchCriteria?): String? {
            return if (criteria?.county == null || criteria.county.isEmpty())
                criteria?.city + "," + criteria?.state
            else
                criteria.city + "," + criteria.county + "," + criteria.state
        }

        override val isMapViewSearchCompatible: Boolean
            get() = true
        override val isExpandSearchCompatible: Boolean
            get() = true
        override val isRadiusCompatible: Boolean
            get() = true
    },

    PARK {
        // Repeats CITY's logic; the four copies in CITY, STREET, PARK and UNIVERSITY are
        // independent, so changing one leaves the others as they were.
        override fun addQueryParams(criteria: LocationSearchCriteria?, paramList: MutableList<Pair<String, String>>, saveMode: Boolean, forsale: Boolean) {
            var city: String = criteria?.city ?: ""

            val dash = city.indexOf(" - ")
            if (dash == -1) {
                if (Strings.isNonEmpty(city)) {
                    paramList.add(Pair("city", city))
                }
                criteria?.neighborhood?.let {
                    if (it.isNotEmpty()) paramList.add(Pair(NEIGHBORHOOD, criteria.neighborhood))
                }
            } else {
                paramList.add(Pair(NEIGHBORHOOD, city.substring(0, dash)))
                if (Strings.isNonEmpty(city)) paramList.add(Pair("city", city.substring(dash + 3)))
            }

            val state = criteria?.state
            if (Strings.isNonEmpty(state)) paramList.add(Pair(STATE_CODE, state))

            if ((Strings.isNullOrEmpty(city) && Strings.isNullOrEmpty(state))) {
                paramList.add(Pair(STREET_STRING, criteria?.street ?: ""))
            }
        }

        override fun getLocString(criteria: LocationSearchCriteria?): String? {
            return if (criteria?.county == null || criteria.county.isEmpty())
                criteria?.city + "," + criteria?.state
            else
                criteria.city + "," + criteria.county + "," + criteria.state
        }

        override val isMapViewSearchCompatible: Boolean
            get() = true
        override val isExpandSearchCompatible: Boolean
            get() = true
        override val isRadiusCompatible: Boolean
            get() = true
    },

    UNIVERSITY {
        // Fourth copy of CITY's parameter and location-string logic, with the same three flags set
        // to true.
        override fun addQueryParams(criteria: LocationSearchCriteria?, paramList: MutableList<Pair<String, String>>, saveMode: Boolean, forsale: Boolean) {
            var city: String = criteria?.city ?: ""

            val dash = city.indexOf(" - ")
            if (dash == -1) {
                if (Strings.isNonEmpty(city)) {
                    paramList.add(Pair("city", city))
                }
                criteria?.neighborhood?.let {
                    if (it.isNotEmpty()) paramList.add(Pair(NEIGHBORHOOD, criteria.neighborhood))
                }
            } else {
                paramList.add(Pair(NEIGHBORHOOD, city.substring(0, dash)))
                if (Strings.isNonEmpty(city)) paramList.add(Pair("city", city.substring(dash + 3)))
            }

            val state = criteria?.state
            if (Strings.isNonEmpty(state)) paramList.add(Pair(STATE_CODE, state))

            if ((Strings.isNullOrEmpty(city) && Strings.isNullOrEmpty(state))) {
                paramList.add(Pair(STREET_STRING, criteria?.street ?: ""))
            }
        }

        override fun getLocString(criteria: LocationSearchCriteria?): String? {
            return if (criteria?.county == null || criteria.county.isEmpty())
                criteria?.city + "," + criteria?.state
            else
                criteria.city + "," + criteria.county + "," + criteria.state
        }

        override val isMapViewSearchCompatible: Boolean
            get() = true
        override val isExpandSearchCompatible: Boolean
            get() = true
        override val isRadiusCompatible: Boolean
            get() = true

    };

    /**
     * Implementations only append to paramList and never clear it; saveMode changes keys only in
     * the coordinate, polygon and school methods, and forSale is read only by SCHOOL and
     * SCHOOL_DISTRICT.
     */
    abstract fun addQueryParams(
        criteria: LocationSearchCriteria?,
        paramList: MutableList<Pair<String, String>>,
        saveMode: Boolean,
        forSale: Boolean
    )

    /**
     * Returns null for methods without a location string; COUNTY may return "" instead.
     */
    abstract fun getLocString(criteria: LocationSearchCriteria?): String?

    abstract val isMapViewSearchCompatible: Boolean
    /**
     * Only CITY, ZIPCODE, COUNTY, STREET, PARK and UNIVERSITY report true here.
     */
    abstract val isExpandSearchCompatible: Boolean
    /**
     * True for nine methods: CITY, ZIPCODE, RADIUS, COMMUNITY, TOWNSHIP, COUNTY, STREET, PARK and
     * UNIVERSITY.
     */
    abstract val isRadiusCompatible: Boolean

    /**
     * Takes the first coordinate list of the geometry as the polygon and ignores any others; null
     * or empty coordinates give null, which the school methods answer by using RADIUS.
     */
    fun getSearchPolygonFromLocationBoundary(geometry: LatLongGeometry): List<LatLong>? {
        val coordinates = geometry.coordinates
        return if (coordinates != null && coordinates.size > 0) coordinates[0] else null
    }

    companion object {
        // Names of search parameters
        const val PARAM_COUNTY_KEY = "county"
        /**
         * Coordinate and polygon methods use this key outside save mode, and ADDRESS always uses
         * it.
         */
        const val PARAM_LOCATION_KEY = "loc"
        /**
         * Used instead of "loc" when saveMode is true.
         */
        const val PARAM_POINTS_KEY = "points"
        const val PARAM_RADIUS_KEY = "radius"
        const val PARAM_SCHOOL_KEY = "school_id"
        /**
         * The district id goes under this key for a for-sale search and under the next key in save
         * mode.
         */
        const val PARAM_SCHOOL_DISTRICT_KEY_MAPI = "district_id"
        const val PARAM_SCHOOL_DISTRICT_KEY_FOR_SAVE = "school_district_id"
        const val STATE_CODE = "state_code"

        // Other strings
        const val NEIGHBORHOOD = "neighborhood"
        const val STREET_STRING = "street"

        // Number of decimal digits to which coordinates are rounded
        private const val POLYGON_SEARCH_DECIMAL_ACCURACY = 5
        /**
         * Only CITY's sibling CURRENT_LOCATION uses this 4-digit precision; the drawn, viewport
         * and commute polygons use 5.
         */
        private const val LAT_LONG_SEARCH_DECIMAL_ACCURACY = 4

        /**
         * Holds the two methods whose addQueryParams appends nothing and whose getLocString
         * returns null.
         */
        val UNSUPPORTED: EnumSet<SearchMethod> =
            EnumSet.of(COMMUNITY, TOWNSHIP)
    }
}
