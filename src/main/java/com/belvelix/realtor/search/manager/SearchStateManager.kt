/*
 * Stores the latest snapshot in an atomic reference and republishes each change on a
 * BehaviorSubject, so a new subscriber first gets the most recent snapshot. updateSearchState
 * copies the stored snapshot with only its state replaced. The snapshot's results stay null from
 * the EMPTY start.
 */
package com.belvelix.realtor.search.manager

import com.belvelix.realtor.search.criteria.AbstractSearchCriteria
import com.belvelix.realtor.search.results.SearchResults
import com.belvelix.realtor.search.state.SearchState
import io.reactivex.rxjava3.subjects.BehaviorSubject
import io.reactivex.rxjava3.subjects.Subject
import java.util.concurrent.atomic.AtomicReference

class SearchStateManager : ISearchStateManager {
    private val searchStateRef: AtomicReference<SearchStateData> = AtomicReference(SearchStateData.EMPTY)

    private fun updateSubject(newState: SearchStateData) {
        searchStateRef.set(newState)
        searchState.onNext(newState)
    }

    override fun updateSearchState(state: SearchState) {
        val oldContinuation = searchStateRef.get()
        updateSubject(oldContinuation.copy(searchState = state))
    }

    override var currentSearchCriteria: AbstractSearchCriteria? = null
    /**
     * Has no seed value, so it emits nothing until the first updateSearchState call.
     */
    override val searchState: Subject<SearchStateData> = BehaviorSubject.create()
    override var searchResults: SearchResults? = SearchResults()
}
