/*
 * Saves a listing through the activity when a save-listing state arrives, first mapping the
 * state's property id to a position in the results list.
 */
package com.belvelix.realtor.search.results.ui

import com.belvelix.realtor.functional.navigation.state.SaveListingState
import kotlinx.coroutines.flow.FlowCollector

class SaveListingStateCollector(
    private val activity: SearchResultsActivity
) : FlowCollector<SaveListingState> {
    override suspend fun emit(value: SaveListingState) {
        when (value) {
            is SaveListingState.SaveListing -> {
                val position =
                    activity.searchResultsListFragment?.getPositionByPropertyId(value.propertyId)
                        ?: 0
                activity.performSaveListing(position)
            }
            else -> Unit
        }
    }
}
