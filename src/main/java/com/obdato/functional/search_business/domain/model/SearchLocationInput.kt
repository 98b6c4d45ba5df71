/*
 * Bundles a location search request: an area type, location details, optional map coordinates,
 * zoom and boundary, a search mode and a title. Omitted arguments fall back to a city area type
 * and Autocomplete mode.
 */
package com.obdato.functional.search_business.domain.model

data class SearchLocationInput(
    val areaType: LocationSuggestionAreaType = LocationSuggestionAreaType.CITY,
    val locationInfo: SearchLocationInfo = SearchLocationInfo(),
    val coordinates: List<*>? = null,
    val zoomLevel: Double? = null,
    val boundaryType: BoundaryType? = null,
    val searchMode: SearchLocationMode = SearchLocationMode.Autocomplete,
    val locationTitle: String = ""
) {
    companion object {
        /**
         * Fills only city, state code, slug and title, so area type and search mode keep the
         * constructor defaults of CITY and Autocomplete.
         */
        val DEFAULT = SearchLocationInput(
            locationInfo = SearchLocationInfo(
                city = "New York",
                stateCode = "NY",
                slugId = "New-York_NY"
            ),
            locationTitle = "New York, NY"
        )
    }
}
