/*
 * A single event carrying an updated search result count.
 */
package com.belvelix.realtor.firsttimeuser.viewmodel

sealed class SearchState {
    data class NumberOfResultsUpdated(val resultsCount: Int) : SearchState()
}
