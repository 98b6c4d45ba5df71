/*
 * Turns a navigate-to-collection event into selecting the saved-listings bottom navigation item on
 * the activity; other collection events are ignored.
 */
package com.belvelix.realtor.search.results.ui

import com.belvelix.realtor.R
import com.belvelix.realtor.functional.navigation.state.CollectionsNavigationEvent
import kotlinx.coroutines.flow.FlowCollector

class CollectionsNavigationEventCollector(
    private val activity: SearchResultsActivity
) : FlowCollector<CollectionsNavigationEvent> {
    override suspend fun emit(value: CollectionsNavigationEvent) {
        when (value) {
            is CollectionsNavigationEvent.NavigateToCollection ->
                if (!activity.isFinishing && !activity.isDestroyed) {
                    activity.setBottomNavSelectedItemId(R.id.rmn_mylistings)
                }
            else -> Unit
        }
    }
}
