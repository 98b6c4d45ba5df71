/*
 * Opens saved homes in a way that depends on the RMN experience. A post-connected user gets the
 * RMN My Listings tab selected and its saved-homes fragment placed in the My Listings frame. Any
 * other user goes to the plain, non-RMN My Listings saved homes.
 */
package com.belvelix.realtor.search.results.ui

import com.belvelix.androidlib.mylistings.MyListingsType
import com.belvelix.realtor.R
import com.belvelix.realtor.functional.navigation.model.MyListingsDestination
import com.obdato.functional.agent.domain.model.RMNExperience

import kotlinx.coroutines.flow.FlowCollector

class SavedHomesRmnExperienceCollector(
    private val activity: SearchResultsActivity
) : FlowCollector<RMNExperience> {
    override suspend fun emit(value: RMNExperience) {
        if (value.postConnected) {
            // The tab is selected before its fragment is placed.
            activity.setBottomNavSelectedItemId(R.id.rmn_mylistings)
            activity.setRMNScreen(
                activity.getFragmentForMyListingsRMN(MyListingsDestination.SavedHomes),
                activity.myListingsFrameLayout
            )
        } else {
            activity.navigateToMyListings(
                myListingsType = MyListingsType.SavedHomes,
                rmn = false
            )
        }
    }
}
