/*
 * Models the outcome of an autocomplete lookup as one of two cases, each keeping the input text so
 * a result can be matched to the query that produced it.
 */
package com.obdato.functional.search_business.domain.model

import com.belvelix.realtor_core.javalib.model.domain.enums.PropertyStatus

sealed class LocationAutoCompleteSuggestionResult {
    data class Success(
        val inputText: String,
        val suggestions: LocationAutoCompleteSuggestions,
        val searchFilters: SearchFilters? = null,
        val propertyStatus: PropertyStatus = PropertyStatus.unknown,
    ) : LocationAutoCompleteSuggestionResult()

    /**
     * Holds the thrown error in place of suggestions; this branch has no filters or property
     * status.
     */
    data class Failure(
        val inputText: String,
        val error: Throwable
    ) : LocationAutoCompleteSuggestionResult()
}
