package com.obdato.functional.search_business.domain.usecase

import com.obdato.functional.search_business.domain.model.AutoCompleteSuggestionSectionResult
import com.obdato.functional.search_business.domain.model.LocationAutoCompleteSuggestions
import kotlinx.coroutines.flow.Flow

/**
 * Groups each list of autocomplete suggestions into the sections the search screen shows.
 */
fun interface AutoCompleteSectionUseCase {
    fun groupSuggestionSections(
        suggestions: Flow<LocationAutoCompleteSuggestions>,
        shouldSortSections: Boolean,
    ): Flow<AutoCompleteSuggestionSectionResult>
}
