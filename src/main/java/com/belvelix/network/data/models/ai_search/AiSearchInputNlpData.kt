/*
 * Gson-mapped search input pairing the search term with an optional current location.
 */
package com.belvelix.network.data.models.ai_search

import com.google.gson.annotations.SerializedName

data class AiSearchInputNlpData(
    @SerializedName("search_term") val searchTerm: String,
    @SerializedName("current_location") val currentLocation: LocationSuggestionNlpData? = null,
)
