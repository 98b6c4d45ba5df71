/*
 * Contract for a holder of search results and current criteria that exposes search state snapshots
 * as an Rx subject and changes the state through updateSearchState.
 */
package com.belvelix.realtor.search.manager

import com.belvelix.realtor.search.criteria.AbstractSearchCriteria
import com.belvelix.realtor.search.results.SearchResults
import com.belvelix.realtor.search.state.SearchState
import io.reactivex.rxjava3.subjects.Subject

interface ISearchStateManager {
    val searchState: Subject<SearchStateData>
    var searchResults: SearchResults?
    var currentSearchCriteria: AbstractSearchCriteria?
    fun updateSearchState(state: SearchState)
}
