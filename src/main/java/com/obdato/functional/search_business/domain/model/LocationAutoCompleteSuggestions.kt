package com.obdato.functional.search_business.domain.model

/**
 * The places suggested for what the user typed, in the order the service ranked them.
 */
data class LocationAutoCompleteSuggestions(
    val suggestions: List<LocationSuggestion> = emptyList(),
)
