/*
 * Starts a saved-search request on the activity's search view model when a perform-save-search
 * state arrives. It passes the activity's save-search position, the results view model's tracking
 * globals and the versioned header from a newly built AppConfig.
 */
package com.belvelix.realtor.search.results.ui

import com.belvelix.realtor.search.state.SaveSearchState
import com.belvelix.realtor_core.config.AppConfig
import kotlinx.coroutines.flow.FlowCollector

class SaveSearchStateCollector(
    private val activity: SearchResultsActivity
) : FlowCollector<SaveSearchState> {
    override suspend fun emit(value: SaveSearchState) {
        when (value) {
            is SaveSearchState.PerformSaveSearch ->
                activity.searchViewModel.performSaveSearch(
                    activity.saveSearchPosition,
                    activity.searchResultsViewModel.getTrackingGlobals(),
                    AppConfig(activity).versionedHeader
                )
            else -> Unit
        }
    }
}
