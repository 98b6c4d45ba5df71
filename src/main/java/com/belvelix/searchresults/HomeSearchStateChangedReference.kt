/*
 * Forwards each search manager state to the view model's home search state handler.
 */
package com.belvelix.searchresults

import com.obdato.functional.search_business.domain.SearchManagerState

internal class HomeSearchStateChangedReference(
    private val receiver: SearchResultsMapViewModel
) {
    suspend operator fun invoke(searchManagerState: SearchManagerState) {
        receiver.handleHomeSearchStateChanged(searchManagerState)
    }
}
