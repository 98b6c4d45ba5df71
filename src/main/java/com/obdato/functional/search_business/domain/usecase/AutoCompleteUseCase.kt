package com.obdato.functional.search_business.domain.usecase

import com.obdato.functional.search_business.domain.model.LocationAutoCompleteSuggestionRequest
import com.obdato.functional.search_business.domain.model.LocationAutoCompleteSuggestionResult
import kotlinx.coroutines.flow.Flow

/**
 * Turns the typed requests into place suggestions; autocompleteId tags the session they belong to.
 */
interface AutoCompleteUseCase {
    operator fun invoke(
        request: Flow<LocationAutoCompleteSuggestionRequest>,
        autocompleteId: Flow<String>,
    ): Flow<LocationAutoCompleteSuggestionResult>
}
