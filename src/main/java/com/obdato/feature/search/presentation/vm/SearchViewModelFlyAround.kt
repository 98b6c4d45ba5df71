/*
 * Handles a fly-around click on a search listing by dispatching a click analytics event and then
 * publishing a launch event for that listing into the view model's UI state.
 */
package com.obdato.feature.search.presentation.vm

import com.belvelix.androidlib.util.FlyAroundUtils
import com.obdato.feature.search.presentation.model.FlyAroundLaunchEvent
import com.obdato.functional.search_business.domain.events.handler.SearchAnalyticsEvent
import com.obdato.functional.search_business.domain.model.SearchPropertyStatus

internal class SearchViewModelFlyAround(
    private val viewModel: SearchViewModel,
    private val listingId: String,
) {
    operator fun invoke() = with(viewModel) {
        // An empty listing ID skips both steps.
        if (listingId.isNotEmpty()) {
            // Only the for-rent status mode counts as rental when choosing the modal trigger link
            // name.
            val isRental = mutableUiState.value.searchPropertyStatusMode == SearchPropertyStatus.FOR_RENT
            searchAnalytics.dispatch(
                SearchAnalyticsEvent.FlyAroundClickEvent(
                    propertyId = listingId,
                    linkName = FlyAroundUtils.getSrpListFlyAroundModalTrigger(isRental),
                )
            )
            mutableUiState.value = mutableUiState.value.copy(
                flyAroundLaunchEvent = FlyAroundLaunchEvent(listingId),
            )
        }
    }
}
