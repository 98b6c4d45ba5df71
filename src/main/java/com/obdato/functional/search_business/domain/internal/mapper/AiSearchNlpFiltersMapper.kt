/*
 * Builds a complete SearchFilters from an NLP response's filter values, one group per extension
 * call, plus the terms the response could not match.
 */
package com.obdato.functional.search_business.domain.internal.mapper

import com.belvelix.network.data.models.ai_search.AiSearchNlpResponseData
import com.obdato.functional.search_business.domain.model.AiSearchFilters
import com.obdato.functional.search_business.domain.model.SearchFilters
import javax.inject.Inject

internal class AiSearchNlpFiltersMapper @Inject constructor() {
    fun mapFilters(responseData: AiSearchNlpResponseData): SearchFilters? {
        // Missing filter values give null, which the autocomplete mapper treats as no filter
        // change rather than an empty filter set.
        val filterValues = responseData.filterValues ?: return null
        val buyFilters = filterValues.toSearchBuyFilters()
        val commonFilters = filterValues.toSearchFiltersCommon()
        val justSoldFilters = filterValues.toSearchBuyAndJustSoldFilters(buyFilters)
        val rentFilters = filterValues.toSearchBuyAndRentFilters()
        // A null term list leaves aiFilters null, while an empty list still creates
        // AiSearchFilters with unmatchedTerms set to null.
        val aiFilters = responseData.unmatchedTerms?.let {
            AiSearchFilters(
                unmatchedTerms = if (it.isNotEmpty()) it else null
            )
        }

        return SearchFilters(
            buyFilters = buyFilters,
            buyAndJustSoldFilters = justSoldFilters,
            buyAndRentFilters = rentFilters,
            commonFilters = commonFilters,
            aiFilters = aiFilters
        )
    }
}
