/*
 * Selects the hub bottom navigation item when a navigate-to-hub event arrives and ignores every
 * other hub event.
 */
package com.belvelix.realtor.search.results.ui

import com.belvelix.realtor.R
import com.belvelix.realtor.functional.navigation.state.RmnHubEvent
import kotlinx.coroutines.flow.FlowCollector

class RmnHubEventCollector(
    private val activity: SearchResultsActivity
) : FlowCollector<RmnHubEvent> {
    override suspend fun emit(value: RmnHubEvent) {
        when (value) {
            is RmnHubEvent.NavigateToHub ->
                if (!activity.isFinishing && !activity.isDestroyed) {
                    activity.setBottomNavSelectedItemId(R.id.hub)
                }
            else -> Unit
        }
    }
}
