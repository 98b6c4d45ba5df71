/*
 * The location service answers through three suspending calls. Two of them take the same
 * autocomplete request model.
 */
package com.obdato.functional.search_business.data

import com.belvelix.network.data.models.AutocompleteDataModel
import com.obdato.functional.search_business.data.model.LocationSearchResultData
import com.obdato.functional.search_business.data.model.LocationSuggestionResultData

/**
 * Place suggestions and place lookups from the location service.
 */
interface LocationSuggestionRepository {
    /**
     * This call returns Unit, so none of its outcome comes back to the caller.
     */
    suspend fun sendAutocompleteRequest(autocompleteDataModel: AutocompleteDataModel)

    /**
     * This call searches by plain text, not a request model.
     */
    suspend fun performLocationSearch(searchText: String): LocationSearchResultData

    suspend fun getLocationSuggestions(autocompleteDataModel: AutocompleteDataModel): LocationSuggestionResultData
}
