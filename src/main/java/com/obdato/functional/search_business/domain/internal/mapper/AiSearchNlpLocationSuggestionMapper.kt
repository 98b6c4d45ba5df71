/*
 * Turns the untyped location candidates of an NLP response into domain autocomplete suggestions:
 * each is converted to LocationSuggestionData, and the list is wrapped and passed to
 * LocationSuggestionMapper.
 */
package com.obdato.functional.search_business.domain.internal.mapper

import com.belvelix.network.data.models.LocationSuggestionData
import com.belvelix.network.data.models.ai_search.AiSearchNlpResponseData
import com.google.gson.Gson
import com.obdato.functional.search_business.data.model.LocationSuggestionResultData
import com.obdato.functional.search_business.domain.model.LocationAutoCompleteSuggestions
import javax.inject.Inject

internal class AiSearchNlpLocationSuggestionMapper @Inject constructor(
    private val locationSuggestionMapper: LocationSuggestionMapper,
    private val gson: Gson
) {
    fun mapLocationSuggestions(responseData: AiSearchNlpResponseData): LocationAutoCompleteSuggestions {
        // Every entry yields exactly one suggestion: each candidate is a location record of the
        // autocomplete's form, which the response leaves untyped.
        val mapLocationSuggestions = responseData.locationSuggestions?.mapNotNull {
            // The round trip through a JSON tree lets Gson rebuild each entry by field name,
            // whatever type it arrived as.
            gson.fromJson(gson.toJsonTree(it), LocationSuggestionData::class.java)
        }?.toList()

        // An absent suggestion list becomes an empty one, so the mapper always gets a list.
        return LocationSuggestionResultData(
            suggestions = mapLocationSuggestions ?: emptyList()
        ).run {
            locationSuggestionMapper.toDomainAutoCompleteSuggestions(this)
        }
    }
}
