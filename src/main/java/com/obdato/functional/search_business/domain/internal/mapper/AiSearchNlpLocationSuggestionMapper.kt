package com.obdato.functional.search_business.domain.internal.mapper

import com.belvelix.network.data.models.ai_search.AiSearchNlpResponseData
import com.obdato.functional.search_business.data.model.LocationSuggestionResultData
import com.obdato.functional.search_business.domain.model.LocationAutoCompleteSuggestions

internal class AiSearchNlpLocationSuggestionMapper(
    private val locationSuggestionMapper: LocationSuggestionMapper
) {
    fun mapLocationSuggestions(responseData: AiSearchNlpResponseData): LocationAutoCompleteSuggestions {
        // Every entry yields exactly one suggestion. Missing id, areaType and path become empty
        // strings, and score is fixed at 0, so ordering carries no ranking here.
        val mapLocationSuggestions = responseData.locationSuggestions?.mapNotNull {
            LocationSuggestionResultData.Suggestion(
                areaType = it.areaType ?: "",
                root = it.root,
                path = null,
                score = 0,
                target = LocationSuggestionResultData.Suggestion.Target(
                    id = it.id ?: "",
                    areaType = it.areaType ?: "",
                    path = it.path ?: "",
                    city = it.city,
                    line = null,
                    state = it.stateCode,
                    centroid = it.centroid?.run {
                        // A centroid missing only one coordinate still maps, with 0.0 in its
                        // place; for example, lat 40.7 and no lon gives (40.7, 0.0).
                        LocationSuggestionResultData.Suggestion.Target.Centroid(
                            lat = lat ?: 0.0,
                            lon = lon ?: 0.0
                        )
                    },
                    stateCode = it.stateCode,
                    cityState = null,
                    highlightMeta = null,
                    state2LetterCode = null,
                    tier = null,
                    cities = null,
                    postalCode = null,
                    postalCodes = null,
                    propertyId = null,
                    schools = null,
                    county = null,
                    listing = null,
                    agent = null,
                    highlight = null,
                    national = null,
                    market = null,
                    neighborhoods = null,
                    country = null,
                    address = null,
                    matchingAnyCriterion = null
                )
            )
        }?.toList()

        // A null suggestion list becomes an empty list, so the shared mapper always receives a
        // non-null list.
        return LocationSuggestionResultData(
            suggestions = mapLocationSuggestions ?: emptyList()
        ).run {
            locationSuggestionMapper.toDomainAutoCompleteSuggestions(this)
        }
    }
}
