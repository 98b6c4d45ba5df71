/*
 * Reacts to claim-home navigation events in one of two ways: it switches the activity's bottom
 * navigation to the my-home item, or it asks MyHomeFragmentController to show the claim-home
 * confirmation screen for the event's suggestion on the activity's fragment manager.
 */
package com.belvelix.realtor.search.results.ui

import com.belvelix.myhome.presentation.model.events.ClaimHomeNavigationEvent
import com.belvelix.realtor.R
import com.belvelix.realtor.myhome.MyHomeFragmentController
import kotlinx.coroutines.flow.FlowCollector

class ClaimHomeNavigationEventCollector(
    private val activity: SearchResultsActivity
) : FlowCollector<ClaimHomeNavigationEvent> {
    /**
     * Runs for each value the collected flow emits, and both branches act directly on the
     * activity's UI.
     */
    override suspend fun emit(value: ClaimHomeNavigationEvent) {
        when (value) {
            is ClaimHomeNavigationEvent.NavigateToMyHomeTab ->
                activity.bottomNavigationView.selectedItemId = R.id.my_home

            is ClaimHomeNavigationEvent.LaunchClaimHomeConfirmation ->
                MyHomeFragmentController.launchClaimHomeConfirmationScreen(
                    value.suggestion,
                    activity.supportFragmentManager
                )
        }
    }
}
