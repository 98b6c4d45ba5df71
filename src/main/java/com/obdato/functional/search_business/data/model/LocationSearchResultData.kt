/*
 * Gson maps the JSON "hits" array of a location search response onto locations.
 */
package com.obdato.functional.search_business.data.model

import com.google.gson.annotations.SerializedName
import com.belvelix.network.data.models.LocationSuggestionData

data class LocationSearchResultData(
    @SerializedName("hits")
    val locations: List<LocationSuggestionData>
)
