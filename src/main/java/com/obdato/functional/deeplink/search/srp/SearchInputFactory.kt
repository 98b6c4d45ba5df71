/*
 * Turns the data held in a SearchInputBuilder into the SearchInput used for a search.
 * buildSearchInput first picks one kind of location from the builder by a fixed precedence, and a
 * matching private builder produces a SearchInput with its area type, location details and display
 * title. It then swaps in filters from SearchFilterFactory, the sort options and the view mode.
 * When the builder carries a viewport with at least one coordinate, the location is finally
 * reshaped into a coordinate search centred on that viewport. The class holds no fields, so every
 * step reads only the builder passed in.
 */
package com.obdato.functional.deeplink.search.srp

import com.belvelix.realtor_core.javalib.utils.StateNameUtil
import com.obdato.functional.deeplink.search.util.toLocationSuggestionAreaType
import com.obdato.functional.search_business.domain.model.BoundaryType
import com.obdato.functional.search_business.domain.model.LocationSuggestionAreaType
import com.obdato.functional.search_business.domain.model.SearchFilters
import com.obdato.functional.search_business.domain.model.SearchInput
import com.obdato.functional.search_business.domain.model.SearchInputSortOptions
import com.obdato.functional.search_business.domain.model.SearchLocationInfo
import com.obdato.functional.search_business.domain.model.SearchLocationInput
import com.obdato.functional.search_business.domain.model.SearchLocationMode
import com.obdato.functional.search_business.domain.model.SearchMetadata
import com.obdato.functional.search_business.domain.model.analytics.SearchCategory

/**
 * Factory class responsible for converting SearchInputBuilder to SearchInput.
 */
class SearchInputFactory {
    /**
     * Builds a SearchInput from the provided SearchInputBuilder.
     * Creates the SearchInput based on location and filter information in the builder.
     *
     * @param builder The builder containing all data to create a SearchInput
     * @return A SearchInput object with location and filtering information
     */
    fun buildSearchInput(builder: SearchInputBuilder): SearchInput {
        var searchInput = buildLocationInput(builder)
        val filters = SearchFilterFactory().createSearchFilters(builder)
        // The copy replaces the whole filters object, so the propertyStatus-only filters built by
        // the location step are not kept, while location and metadata carry over unchanged.
        // Missing sort options fall back to a default SearchInputSortOptions.
        searchInput = searchInput.copy(
            filters = filters,
            sortOptions = builder.sortOptions ?: SearchInputSortOptions(),
            viewModeFromDeeplink = builder.listViewMode
        )

        val viewportBuilder = builder.viewportBuilder
        // A viewport with an empty coordinate list is ignored, which also keeps findCenter from
        // falling back to (0, 0).
        return if (viewportBuilder != null && viewportBuilder.coordinates.isNotEmpty()) {
            applyViewport(searchInput, builder)
        } else {
            searchInput
        }
    }

    private fun buildLocationInput(searchInputBuilder: SearchInputBuilder): SearchInput {
        // The first matching branch wins, so the order sets precedence: near-me, then any
        // school-type place, zip code, neighborhood, county, street, city and state. For example,
        // a builder with both zipCode and city set yields a POSTAL_CODE search. With none of these
        // set, an empty default SearchInput is returned.
        return when {

            // nearMeSearch is nullable; only an explicit true takes this branch, while null and
            // false fall through.
            searchInputBuilder.filtersBuilder.nearMeSearch == true -> {
                buildCurrentLocationInput(searchInputBuilder)
            }

            hasSchoolLocation(searchInputBuilder) -> {
                buildDeepLinkInput(searchInputBuilder)
            }

            searchInputBuilder.locationBuilder.zipCode.isNullOrEmpty().not() -> {
                buildPostalCodeInput(searchInputBuilder)
            }

            searchInputBuilder.locationBuilder.neighborhood.isNullOrEmpty().not() -> {
                buildNeighborhoodInput(searchInputBuilder)
            }

            searchInputBuilder.locationBuilder.county.isNullOrEmpty().not() -> {
                buildCountyInput(searchInputBuilder)
            }

            searchInputBuilder.locationBuilder.street.isNullOrEmpty().not() -> {
                buildStreetInput(searchInputBuilder)
            }

            searchInputBuilder.locationBuilder.city.isNullOrEmpty().not() -> {
                buildCityInput(searchInputBuilder)
            }

            searchInputBuilder.locationBuilder.state.isNullOrEmpty().not() -> {
                buildStateInput(searchInputBuilder)
            }

            else -> {
                SearchInput()
            }
        }
    }

    /**
     * Checks if the builder contains a university, park, school or school district location.
     *
     * @param searchInputBuilder The builder to check
     * @return True if the builder contains such location information
     */
    private fun hasSchoolLocation(searchInputBuilder: SearchInputBuilder): Boolean = searchInputBuilder.locationBuilder.run {
        university.isNullOrEmpty().not() ||
                park.isNullOrEmpty().not() ||
                school.isNullOrEmpty().not() ||
                schoolDistrict.isNullOrEmpty().not()
    }

    /**
     * Formats the location name from the SearchInputBuilder for display in the UI.
     *
     * @param searchInputBuilder The builder containing location information
     * @return A formatted string representing the location for display
     */
    private fun formatLocationName(searchInputBuilder: SearchInputBuilder): String {
        val location = searchInputBuilder.locationBuilder

        // The title order differs from buildLocationInput: the four school-type fields come first,
        // and school outranks schoolDistrict, university and park. Example: school "Lincoln High",
        // city "Austin" and state "TX" give "Lincoln High, Austin, TX".
        return when {

            location.school.isNullOrEmpty().not() -> {
                "${location.school}, ${formatCityState(searchInputBuilder)}"
            }

            location.schoolDistrict.isNullOrEmpty().not() -> {
                "${location.schoolDistrict}, ${formatCityState(searchInputBuilder)}"
            }

            location.university.isNullOrEmpty().not() -> {
                "${location.university}, ${formatCityState(searchInputBuilder)}"
            }

            location.park.isNullOrEmpty().not() -> {
                "${location.park}, ${formatCityState(searchInputBuilder)}"
            }

            location.zipCode.isNullOrEmpty().not() -> {
                "${location.city}, ${location.zipCode}, ${location.state}"
            }

            location.neighborhood.isNullOrEmpty().not() -> {
                "${location.neighborhood}, ${formatCityState(searchInputBuilder)}"
            }

            location.county.isNullOrEmpty().not() -> {
                "${location.county}, ${location.state}"
            }

            location.street.isNullOrEmpty().not() -> {
                "${location.street}, ${location.city}, ${location.state}"
            }

            // A city without a state gets the city name alone as its title.
            location.city.isNullOrEmpty().not() -> {
                if (location.state.isNullOrEmpty()) location.city!! else formatCityState(searchInputBuilder)
            }

            location.state.isNullOrEmpty().not() -> {
                // Here the state value goes to the lookup as is, whatever its length; if the
                // lookup returns null the title is empty.
                StateNameUtil.getFullStateName(location.state!!) ?: ""
            }

            else -> ""
        }
    }

    private fun formatCityState(searchInputBuilder: SearchInputBuilder): String {
        val location = searchInputBuilder.locationBuilder
        return "${location.city}, ${location.state}"
    }

    private fun buildLocationInfo(searchInputBuilder: SearchInputBuilder): SearchLocationInfo {
        val location = searchInputBuilder.locationBuilder
        // Two-letter state codes are expanded to the full state name; other values are kept as given
        val stateName = location.state?.let { code -> if (code.length == 2) StateNameUtil.getFullStateName(code) else code }
        // stateCode always keeps the raw state value, so a state given as "Texas" ends up in both
        // stateCode and stateName, while "TX" is expanded only in stateName.
        return SearchLocationInfo(
            street = location.street,
            zipCode = location.zipCode,
            neighborhood = location.neighborhood,
            schoolID = location.schoolId,
            schoolDistrictID = location.schoolDistrictId,
            city = location.city,
            county = location.county,
            stateName = stateName,
            stateCode = location.state,
            slugId = location.slugId,
            citySlugId = location.citySlugId
        )
    }

    /**
     * The city, state, county, street, neighborhood and postal-code builders differ only in area
     * type; each uses autocomplete mode, the full location info and the formatted title.
     */
    private fun buildCityInput(searchInputBuilder: SearchInputBuilder): SearchInput {
        return SearchInput(
            location = SearchLocationInput(
                areaType = LocationSuggestionAreaType.CITY,
                locationInfo = buildLocationInfo(searchInputBuilder),
                searchMode = SearchLocationMode.Autocomplete,
                locationTitle = formatLocationName(searchInputBuilder)
            ),
            filters = SearchFilters(searchPropertyStatusMode = searchInputBuilder.propertyStatus)
        )
    }

    private fun buildStateInput(searchInputBuilder: SearchInputBuilder): SearchInput {
        return SearchInput(
            location = SearchLocationInput(
                areaType = LocationSuggestionAreaType.STATE,
                locationInfo = buildLocationInfo(searchInputBuilder),
                searchMode = SearchLocationMode.Autocomplete,
                locationTitle = formatLocationName(searchInputBuilder)
            ),
            filters = SearchFilters(searchPropertyStatusMode = searchInputBuilder.propertyStatus)
        )
    }

    private fun buildCountyInput(searchInputBuilder: SearchInputBuilder): SearchInput {
        return SearchInput(
            location = SearchLocationInput(
                areaType = LocationSuggestionAreaType.COUNTY,
                locationInfo = buildLocationInfo(searchInputBuilder),
                searchMode = SearchLocationMode.Autocomplete,
                locationTitle = formatLocationName(searchInputBuilder)
            ),
            filters = SearchFilters(searchPropertyStatusMode = searchInputBuilder.propertyStatus)
        )
    }

    private fun buildStreetInput(searchInputBuilder: SearchInputBuilder): SearchInput {
        return SearchInput(
            location = SearchLocationInput(
                areaType = LocationSuggestionAreaType.STREET,
                locationInfo = buildLocationInfo(searchInputBuilder),
                searchMode = SearchLocationMode.Autocomplete,
                locationTitle = formatLocationName(searchInputBuilder)
            ),
            filters = SearchFilters(searchPropertyStatusMode = searchInputBuilder.propertyStatus)
        )
    }

    private fun buildNeighborhoodInput(searchInputBuilder: SearchInputBuilder): SearchInput {
        return SearchInput(
            location = SearchLocationInput(
                areaType = LocationSuggestionAreaType.NEIGHBORHOOD,
                locationInfo = buildLocationInfo(searchInputBuilder),
                searchMode = SearchLocationMode.Autocomplete,
                locationTitle = formatLocationName(searchInputBuilder)
            ),
            filters = SearchFilters(searchPropertyStatusMode = searchInputBuilder.propertyStatus)
        )
    }

    private fun buildPostalCodeInput(searchInputBuilder: SearchInputBuilder): SearchInput {
        return SearchInput(
            location = SearchLocationInput(
                areaType = LocationSuggestionAreaType.POSTAL_CODE,
                locationInfo = buildLocationInfo(searchInputBuilder),
                searchMode = SearchLocationMode.Autocomplete,
                locationTitle = formatLocationName(searchInputBuilder)
            ),
            filters = SearchFilters(searchPropertyStatusMode = searchInputBuilder.propertyStatus)
        )
    }

    /**
     * Near-me search carries no place details and no title; the empty coordinate list in
     * CurrentLocation and the CURRENT_LOCATION category mark it as a current-location search. A
     * viewport applied later replaces the empty list with the viewport points.
     */
    private fun buildCurrentLocationInput(searchInputBuilder: SearchInputBuilder): SearchInput {
        return SearchInput(
            location = SearchLocationInput(
                areaType = LocationSuggestionAreaType.ADDRESS,
                locationInfo = SearchLocationInfo(),
                searchMode = SearchLocationMode.CurrentLocation(emptyList()),
                locationTitle = ""
            ),
            filters = SearchFilters(
                searchPropertyStatusMode = searchInputBuilder.propertyStatus,
            ),
            metadata = SearchMetadata(
                searchCategory = SearchCategory.CURRENT_LOCATION
            ),
        )
    }

    private fun buildDeepLinkInput(searchInputBuilder: SearchInputBuilder): SearchInput {
        // The area type comes from segmentType, not from which of university, park, school or
        // schoolDistrict is set; the title still follows formatLocationName's order.
        val locationSuggestionType = searchInputBuilder.segmentType.toLocationSuggestionAreaType()
        val locationName = formatLocationName(searchInputBuilder)
        val locationInput = SearchLocationInput(
            areaType = locationSuggestionType,
            locationInfo = buildLocationInfo(searchInputBuilder),
            searchMode = SearchLocationMode.Autocomplete,
            locationTitle = locationName
        )

        return SearchInput(
            location = locationInput,
            filters = SearchFilters(
                searchPropertyStatusMode = searchInputBuilder.propertyStatus,
            )
        )
    }

    private fun applyViewport(
        searchInput: SearchInput,
        searchInputBuilder: SearchInputBuilder
    ): SearchInput {
        // Returns the input unchanged when there is no viewport, though buildSearchInput only
        // calls this after checking for one.
        val viewportBuilder = searchInputBuilder.viewportBuilder ?: return searchInput
        val input = searchInput.location
        // The copy keeps the earlier locationInfo and locationTitle but turns the search into a
        // coordinate search: area type ADDRESS, COORDINATE boundary and CurrentLocation mode with
        // the viewport points. This overrides whichever location kind was chosen before.
        val locationInputFromViewport = input.copy(
            areaType = LocationSuggestionAreaType.ADDRESS,
            coordinates = viewportBuilder.coordinates,
            zoomLevel = viewportBuilder.zoomLevel,
            boundaryType = BoundaryType.COORDINATE,
            searchMode = SearchLocationMode.CurrentLocation(viewportBuilder.coordinates)
        )
        // currentLocation is the centre of the bounding box of the viewport's points. Existing
        // metadata is kept, with only its category forced to CURRENT_LOCATION; when there is none,
        // a default SearchMetadata is used.
        return searchInput.copy(
            location = locationInputFromViewport,
            currentLocation = findCenter(viewportBuilder.coordinates),
            metadata = (searchInput.metadata ?: SearchMetadata()).copy(
                searchCategory = SearchCategory.CURRENT_LOCATION,
            ),
        )
    }

}
