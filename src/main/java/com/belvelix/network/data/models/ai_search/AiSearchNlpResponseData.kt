/*
 * Gson response shape holding optional filter values, location candidates and unmatched terms,
 * each null when absent.
 */
package com.belvelix.network.data.models.ai_search

import com.google.gson.annotations.SerializedName
import com.belvelix.network.data.models.FilterCriteriaNlpData

data class AiSearchNlpResponseData(
    @SerializedName("filter_values")
    val filterValues: FilterCriteriaNlpData? = null,
    @SerializedName("location_candidates")
    val locationSuggestions: List<Any?>? = null,
    @SerializedName("no_matches")
    val unmatchedTerms: List<String>? = null
)
