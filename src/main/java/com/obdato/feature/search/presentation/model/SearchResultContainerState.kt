/*
 * Three states for the search results area (loading, no results or a loaded SearchResult), where
 * only Success carries data.
 */
package com.obdato.feature.search.presentation.model

import com.obdato.functional.search_business.domain.model.SearchResult

sealed class SearchResultContainerState() {
    data object Loading: SearchResultContainerState()
    data object NoResult: SearchResultContainerState()
    data class Success(val results: SearchResult): SearchResultContainerState()
}
