/*
 * Gson maps the JSON "autocomplete" array onto suggestions, using the same item type as location
 * search results.
 */
package com.obdato.functional.search_business.data.model

import com.google.gson.annotations.SerializedName
import com.belvelix.network.data.models.LocationSuggestionData

data class LocationSuggestionResultData(
    @SerializedName("autocomplete")
    val suggestions: List<LocationSuggestionData>
)
