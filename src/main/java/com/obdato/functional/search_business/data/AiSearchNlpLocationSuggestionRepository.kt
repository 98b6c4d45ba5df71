/*
 * The NLP suggestion lookup takes two inputs: the autocomplete request model and the user's typed
 * location input. The answer arrives as AI search response data.
 */
package com.obdato.functional.search_business.data

import com.belvelix.network.data.models.AutocompleteDataModel
import com.belvelix.network.data.models.ai_search.AiSearchNlpResponseData
import com.obdato.functional.search_business.domain.model.SearchLocationInput

/**
 * Location suggestions read from a natural-language search text.
 */
interface AiSearchNlpLocationSuggestionRepository {
    /**
     * The Result carries either the parsed suggestions or the failure, and callers unwrap it.
     */
    suspend fun getNlpLocationSuggestions(
        autocompleteDataModel: AutocompleteDataModel,
        searchInput: SearchLocationInput,
    ): Result<AiSearchNlpResponseData>
}
