/*
 * Passes each property search input to the view model to refresh its search results.
 */
package com.belvelix.searchresults

import com.obdato.functional.search_business.domain.model.PropertySearchInput

internal class RefreshPropertySearchResultsReference(
    private val receiver: SearchResultsMapViewModel
) {
    suspend operator fun invoke(input: PropertySearchInput) {
        receiver.refreshPropertySearchResults(input)
    }
}
