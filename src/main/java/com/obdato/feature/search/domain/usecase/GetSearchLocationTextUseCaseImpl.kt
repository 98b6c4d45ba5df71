/*
 * Builds the label for a search's location: a travel-time phrase when commute filters are set,
 * otherwise the location's own title.
 */
package com.obdato.feature.search.domain.usecase

import com.obdato.functional.search_business.domain.model.SearchInput
import javax.inject.Inject

class GetSearchLocationTextUseCaseImpl @Inject constructor() : GetSearchLocationTextUseCase {
    override fun getLocationText(searchInput: SearchInput): String {
        val commuteSearchData = searchInput.filters.commonFilters?.commuteSearchData
        return when {
            // With a selected time of 15 minutes and address A, this yields "15 mins to A".
            commuteSearchData != null -> {
                val timeText = commuteSearchData.selectedTimeOption.minutes
                val address = commuteSearchData.address
                "$timeText mins to $address"
            }
            else -> {
                searchInput.location.locationTitle
            }
        }
    }
}
