/*
 * Carries a single state, an updated count of search results.
 */
package com.belvelix.realtor.firsttimeuser.viewmodel.states

sealed class SearchState {
    data class NumberOfResultsUpdated(val resultsCount: Int): SearchState()
}
