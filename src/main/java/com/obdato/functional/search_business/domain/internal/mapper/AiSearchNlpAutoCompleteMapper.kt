/*
 * Turns an NLP search response into autocomplete output: location suggestions come from one
 * mapper, filters from another, and those filters are then reconciled with the ones already
 * applied.
 */
package com.obdato.functional.search_business.domain.internal.mapper

import com.belvelix.network.data.models.ai_search.AiSearchNlpResponseData
import com.obdato.functional.search_business.domain.extension.mergeSearchFilters
import com.obdato.functional.search_business.domain.model.AiSearchAutoCompleteSuggestions
import com.obdato.functional.search_business.domain.model.LocationAutoCompleteSuggestions
import com.obdato.functional.search_business.domain.model.SearchFilters
import javax.inject.Inject

internal class AiSearchNlpAutoCompleteMapper @Inject constructor(
    private val aiLocationSuggestionMapper: AiSearchNlpLocationSuggestionMapper,
    private val aiFiltersMapper: AiSearchNlpFiltersMapper
) {
    fun mapAutoCompleteSuggestions(
        responseData: AiSearchNlpResponseData,
        currentSearchFilters: SearchFilters
    ): AiSearchAutoCompleteSuggestions {
        val locationAutoCompleteSuggestions =
            aiLocationSuggestionMapper.mapLocationSuggestions(responseData)
        val aiSearchFilters = aiFiltersMapper.mapFilters(responseData)

        // A response with no filter values gives null, so the current filters pass through
        // unchanged; if a temporary AI reset was requested, the response's filters replace them
        // outright; otherwise the two sets are merged.
        val filters = if (aiSearchFilters == null) {
            currentSearchFilters
        } else if (currentSearchFilters.temporaryAiFilterResetRequested) {
            aiSearchFilters
        } else {
            currentSearchFilters.mergeSearchFilters(
                other = aiSearchFilters
            )
        }

        return AiSearchAutoCompleteSuggestions(
            autoCompleteSuggestions = locationAutoCompleteSuggestions,
            searchFilters = filters
        )
    }
}
