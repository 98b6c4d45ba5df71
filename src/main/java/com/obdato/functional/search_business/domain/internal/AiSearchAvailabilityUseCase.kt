/*
 * Contract that decides, from an autocomplete location request, whether AI search can be offered.
 */
package com.obdato.functional.search_business.domain.internal

import com.obdato.functional.search_business.domain.model.LocationAutoCompleteSuggestionRequest

interface AiSearchAvailabilityUseCase {
    fun isAiSearchAvailable(request: LocationAutoCompleteSuggestionRequest): Boolean
}
