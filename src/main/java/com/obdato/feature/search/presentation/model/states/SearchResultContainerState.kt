/*
 * Models the search results area as exactly one of three cases: loading, no result, or success
 * carrying a SearchResult.
 */
package com.obdato.feature.search.presentation.model.states

import com.obdato.functional.search_business.domain.model.SearchResult

sealed class SearchResultContainerState {
    data object Loading : SearchResultContainerState()
    data object NoResult : SearchResultContainerState()
    data class Success(val results: SearchResult) : SearchResultContainerState()
}
