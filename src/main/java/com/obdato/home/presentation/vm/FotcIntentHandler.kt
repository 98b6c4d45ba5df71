/*
 * Maps search criteria from an intent to a destination, then switches to the search tab and
 * navigates there. Only the shared-search path also records the destination in the view model's
 * holder.
 */
package com.obdato.home.presentation.vm

import com.belvelix.realtor.search.criteria.AbstractSearchCriteria
import com.obdato.foundation.ui.model.home_screen.HomeBottomNavFeatureType
import com.obdato.functional.search_business.navigation.data.IntentDestination
import com.obdato.functional.search_business.navigation.target.SRPNavigationTarget
import com.obdato.home.extensions.getSearchId2
import com.obdato.home.extensions.toSearchInput

suspend fun handleFotcIntent(
    isSharedSearch: Boolean,
    fotcCriteria: AbstractSearchCriteria,
    model: HomeViewModel
) {
    val intentDestination = if (isSharedSearch) {
        val searchInput = fotcCriteria.toSearchInput()
        val dest = IntentDestination.SRP(searchInput)
        model.sharedSearchIntentHolder.set(dest)
        dest
    } else if (fotcCriteria.getSearchId2() != null) {
        IntentDestination.SaveSearch(fotcCriteria.getSearchId2()!!)
    } else {
        val searchInput = fotcCriteria.toSearchInput()
        IntentDestination.SRP(searchInput)
    }
    model.switchToTab(HomeBottomNavFeatureType.SEARCH)
    model.appRouter.navigate(SRPNavigationTarget.FromIntent(intentDestination))
}
