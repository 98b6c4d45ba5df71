/*
 * Maps a filled SearchInputBuilder to a SearchInput. createSearchInput chooses a location kind
 * from the first non-empty location field in a fixed priority. It then builds a
 * SearchLocationInput with that area type, the full location info and a display text, and
 * afterwards replaces the filters and sort options. The location helpers differ only in the area
 * type they set, and each uses Autocomplete mode. buildLocationText walks its own priority list,
 * in which sortField, district, region and keyword come in a different order than in the branch
 * choice.
 */
package com.obdato.functional.search_business.deeplink.parser.srp

import com.belvelix.realtor_core.javalib.utils.StateNameUtil
import com.obdato.functional.search_business.deeplink.util.toAreaType
import com.obdato.functional.search_business.domain.model.LocationSuggestionAreaType
import com.obdato.functional.search_business.domain.model.SearchFilters
import com.obdato.functional.search_business.domain.model.SearchInput
import com.obdato.functional.search_business.domain.model.SearchInputSortOptions
import com.obdato.functional.search_business.domain.model.SearchLocationInfo
import com.obdato.functional.search_business.domain.model.SearchLocationInput
import com.obdato.functional.search_business.domain.model.SearchLocationMode

/**
 * Factory for creating SearchInput from SearchInputBuilder.
 */
class SearchInputFactory {

    /**
     * Example: city "Austin" and state code "TX" give "Austin, TX".
     */
    private fun formatCityState(builder: SearchInputBuilder): String = "${builder.getCity()}, ${builder.getStateCode()}"

    /**
     * The first non-empty field wins, and the others only add city and state. Examples with city
     * Austin and state TX: district "Downtown" gives "Downtown, Austin, TX"; postal code 78701
     * gives "Austin, 78701, TX"; county "Travis" gives "Travis, TX" without the city.
     */
    private fun buildLocationText(builder: SearchInputBuilder): String = when {
        !builder.getSortField().isNullOrEmpty() ->
            "${builder.getSortField()}, ${formatCityState(builder)}"

        !builder.getDistrict().isNullOrEmpty() ->
            "${builder.getDistrict()}, ${formatCityState(builder)}"

        !builder.getRegion().isNullOrEmpty() ->
            "${builder.getRegion()}, ${formatCityState(builder)}"

        !builder.getKeyword().isNullOrEmpty() ->
            "${builder.getKeyword()}, ${formatCityState(builder)}"

        !builder.getPostalCode().isNullOrEmpty() ->
            "${builder.getCity()}, ${builder.getPostalCode()}, ${builder.getStateCode()}"

        !builder.getNeighborhood().isNullOrEmpty() ->
            "${builder.getNeighborhood()}, ${formatCityState(builder)}"

        !builder.getCounty().isNullOrEmpty() ->
            "${builder.getCounty()}, ${builder.getStateCode()}"

        !builder.getStreetName().isNullOrEmpty() ->
            "${builder.getStreetName()}, ${builder.getCity()}, ${builder.getStateCode()}"

        // A city without a state code gets the city name alone as its text.
        !builder.getCity().isNullOrEmpty() ->
            if (builder.getStateCode().isNullOrEmpty()) builder.getCity()!! else formatCityState(builder)

        // Reached only when every other field is null or empty. The state code is turned into a
        // state name, and a null lookup result gives empty text.
        !builder.getStateCode().isNullOrEmpty() ->
            builder.getStateCode()?.let { StateNameUtil.stateNameFromAbbreviation(it) } ?: ""

        else -> ""
    }

    /**
     * Every location field is copied whichever branch is chosen, so the info can hold more parts
     * than the display text shows.
     */
    private fun buildLocationInfo(builder: SearchInputBuilder): SearchLocationInfo = SearchLocationInfo(
        city = builder.getCity(),
        postalCode = builder.getPostalCode(),
        // Two-letter codes are expanded to the full state name; anything else is passed through.
        state = builder.getStateCode()?.let { if (it.length == 2) StateNameUtil.stateNameFromAbbreviation(it) else it },
        stateCode = builder.getStateCode(),
        streetName = builder.getStreetName(),
        address = builder.getAddress(),
        neighborhood = builder.getNeighborhood(),
        schoolName = builder.getSchoolName(),
        county = builder.getCounty(),
        zone = builder.getZone(),
        subdivisionName = builder.getSubdivision(),
    )

    /**
     * Used for region, keyword, sortField and district. The area type comes from the builder's
     * segmentType through toAreaType, so these four share whatever type was set for the link's
     * segment.
     */
    private fun buildSearchInputForSegment(builder: SearchInputBuilder): SearchInput = SearchInput(
        location = SearchLocationInput(
            type = builder.getSegmentType().toAreaType(),
            info = buildLocationInfo(builder),
            mode = SearchLocationMode.Autocomplete,
            displayText = buildLocationText(builder)
        ),
        filters = SearchFilters(
            status = builder.getPropertyStatus()
        )
    )

    private fun buildCitySearchInput(builder: SearchInputBuilder): SearchInput = SearchInput(
        location = SearchLocationInput(
            type = LocationSuggestionAreaType.CITY,
            info = buildLocationInfo(builder),
            mode = SearchLocationMode.Autocomplete,
            displayText = buildLocationText(builder)
        ),
        filters = SearchFilters(
            status = builder.getPropertyStatus()
        )
    )

    private fun buildStateSearchInput(builder: SearchInputBuilder): SearchInput = SearchInput(
        location = SearchLocationInput(
            type = LocationSuggestionAreaType.STATE,
            info = buildLocationInfo(builder),
            mode = SearchLocationMode.Autocomplete,
            displayText = buildLocationText(builder)
        ),
        filters = SearchFilters(
            status = builder.getPropertyStatus()
        )
    )

    private fun buildNeighborhoodSearchInput(builder: SearchInputBuilder): SearchInput = SearchInput(
        location = SearchLocationInput(
            type = LocationSuggestionAreaType.NEIGHBORHOOD,
            info = buildLocationInfo(builder),
            mode = SearchLocationMode.Autocomplete,
            displayText = buildLocationText(builder)
        ),
        filters = SearchFilters(
            status = builder.getPropertyStatus()
        )
    )

    private fun buildCountySearchInput(builder: SearchInputBuilder): SearchInput = SearchInput(
        location = SearchLocationInput(
            type = LocationSuggestionAreaType.COUNTY,
            info = buildLocationInfo(builder),
            mode = SearchLocationMode.Autocomplete,
            displayText = buildLocationText(builder)
        ),
        filters = SearchFilters(
            status = builder.getPropertyStatus()
        )
    )

    private fun buildStreetSearchInput(builder: SearchInputBuilder): SearchInput = SearchInput(
        location = SearchLocationInput(
            type = LocationSuggestionAreaType.STREET,
            info = buildLocationInfo(builder),
            mode = SearchLocationMode.Autocomplete,
            displayText = buildLocationText(builder)
        ),
        filters = SearchFilters(
            status = builder.getPropertyStatus()
        )
    )

    private fun buildPostalCodeSearchInput(builder: SearchInputBuilder): SearchInput = SearchInput(
        location = SearchLocationInput(
            type = LocationSuggestionAreaType.POSTAL_CODE,
            info = buildLocationInfo(builder),
            mode = SearchLocationMode.Autocomplete,
            displayText = buildLocationText(builder)
        ),
        filters = SearchFilters(
            status = builder.getPropertyStatus()
        )
    )

    /**
     * The status-only filters built in each branch are always replaced below, so the branch choice
     * decides only the location part. Example: region "Hills" together with postal code 78701
     * takes the segment branch, because region is checked first.
     */
    fun createSearchInput(builder: SearchInputBuilder): SearchInput {
        val searchInput = when {
            !builder.getRegion().isNullOrEmpty() ->
                buildSearchInputForSegment(builder)

            !builder.getKeyword().isNullOrEmpty() ->
                buildSearchInputForSegment(builder)

            !builder.getSortField().isNullOrEmpty() ->
                buildSearchInputForSegment(builder)

            !builder.getDistrict().isNullOrEmpty() ->
                buildSearchInputForSegment(builder)

            !builder.getPostalCode().isNullOrEmpty() ->
                buildPostalCodeSearchInput(builder)

            !builder.getNeighborhood().isNullOrEmpty() ->
                buildNeighborhoodSearchInput(builder)

            !builder.getCounty().isNullOrEmpty() ->
                buildCountySearchInput(builder)

            !builder.getStreetName().isNullOrEmpty() ->
                buildStreetSearchInput(builder)

            // A city alone is enough to choose a CITY search even without a state code. Its
            // display text is then the city name.
            !builder.getCity().isNullOrEmpty() ->
                buildCitySearchInput(builder)

            // If even the state code is empty, a default SearchInput() is used, and it still gets
            // filters and sort options from the copy below.
            !builder.getStateCode().isNullOrEmpty() ->
                buildStateSearchInput(builder)

            else -> SearchInput()
        }

        // copy keeps the location from the chosen branch and replaces the filters with
        // SearchFilterFactory's result, which depends on the property status. Missing sort options
        // become a default SearchInputSortOptions().
        val searchFilterFactory = SearchFilterFactory()
        return searchInput.copy(
            filters = searchFilterFactory.createFilters(builder),
            sortOptions = builder.getSortOptions() ?: SearchInputSortOptions()
        )
    }
}
