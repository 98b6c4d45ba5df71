package com.obdato.functional.search_business.domain.model

/**
 * How the searched area was chosen: a picked place, the device's location, a drawn shape or the
 * visible map. The last three carry the area's outline.
 */
sealed class SearchLocationMode {
    object Autocomplete : SearchLocationMode()

    data class CurrentLocation(val coordinates: List<Coordinate>) : SearchLocationMode()

    data class Draw(val coordinates: List<Coordinate>) : SearchLocationMode()

    data class Viewport(val coordinates: List<Coordinate>) : SearchLocationMode()
}
