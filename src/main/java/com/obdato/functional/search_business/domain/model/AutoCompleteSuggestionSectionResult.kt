package com.obdato.functional.search_business.domain.model

/**
 * What grouping location suggestions into sections gave: the sections, or the error that stopped
 * the grouping.
 */
sealed class AutoCompleteSuggestionSectionResult {
    data class Success(val results: List<AutoCompleteSection>) : AutoCompleteSuggestionSectionResult()

    data class Failure(val error: Throwable) : AutoCompleteSuggestionSectionResult()
}
