package com.obdato.functional.search_business.domain.usecase

import kotlinx.coroutines.flow.Flow

/**
 * Both the input and the output are untyped Flows, so element types are not checked here.
 */
fun interface AutoCompleteSectionUseCase {
    fun groupSuggestionSections(
        suggestions: Flow<*>,
        shouldSortSections: Boolean,
    ): Flow<*>
}
