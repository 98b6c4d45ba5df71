/*
 * Sealed three-way state: Loading holds nothing, Success an optional search result, and NoResult
 * an optional error plus an optional result.
 */
package com.belvelix.searchresults.ui.model

import com.obdato.functional.search_business.domain.model.SearchResult

sealed class SearchResultMapContainerState {
    data object Loading : SearchResultMapContainerState()
    data class Success(val searchResult: SearchResult? = null) : SearchResultMapContainerState()
    data class NoResult(
        val error: Throwable? = null,
        val searchResult: SearchResult? = null
    ) : SearchResultMapContainerState()
}
