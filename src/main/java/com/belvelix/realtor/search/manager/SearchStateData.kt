/*
 * Immutable snapshot pairing search results with a search state, either of which may be absent.
 */
package com.belvelix.realtor.search.manager

import com.belvelix.realtor.search.results.SearchResults
import com.belvelix.realtor.search.state.SearchState

data class SearchStateData(val searchResults: SearchResults?, val searchState: SearchState?) {
    companion object {
        val EMPTY = SearchStateData(null, null)
    }
}
