/*
 * Request payload nesting the search input under search_input, with optional coordinates
 * defaulting to null.
 */
package com.belvelix.network.data.models.ai_search

import com.google.gson.annotations.SerializedName

data class AiSearchNlpRequestData(
    @SerializedName("search_input") val searchInput: AiSearchInputNlpData,
    val lat: Double? = null,
    val long: Double? = null
)
