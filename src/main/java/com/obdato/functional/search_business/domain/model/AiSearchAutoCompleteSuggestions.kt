/*
 * Pairs location autocomplete suggestions with optional search filters.
 */
package com.obdato.functional.search_business.domain.model

data class AiSearchAutoCompleteSuggestions(
    val autoCompleteSuggestions: LocationAutoCompleteSuggestions,
    val searchFilters: SearchFilters?,
)
