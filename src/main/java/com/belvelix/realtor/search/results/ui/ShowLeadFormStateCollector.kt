/*
 * Opens a lead form for the last viewed property when a show-lead-form state arrives. It picks the
 * page name from the kind of search criteria, hands the criteria to the post-connection callback,
 * and then delegates to the lead adapter that matches the current map or list view. Any exception
 * on the way is logged and swallowed rather than passed back to the emitting flow.
 */
package com.belvelix.realtor.search.results.ui

import com.belvelix.realtor.functional.navigation.state.ShowLeadFormState
import com.belvelix.realtor.logger.RealtorLog
import com.belvelix.realtor.search.criteria.FavoriteListingsSearchCriteria
import com.belvelix.realtor_core.network.tracking.enums.CurrentView
import com.belvelix.realtor_core.network.tracking.enums.PageName
import kotlinx.coroutines.flow.FlowCollector

class ShowLeadFormStateCollector(
    private val activity: SearchResultsActivity
) : FlowCollector<ShowLeadFormState> {
    override suspend fun emit(value: ShowLeadFormState) {
        when (value) {
            is ShowLeadFormState.ShowLeadForm -> {
                try {
                    val currentPageName =
                        if (activity.searchCriteria is FavoriteListingsSearchCriteria) PageName.MAS else PageName.SRP
                    activity.postConnectionCallback?.setAbstractSearchCriteria(activity.searchCriteria)
                    // When the current view is neither map nor list, no adapter is called and no
                    // lead form is shown.
                    if (activity.currentView === CurrentView.MAPVIEW) {
                        activity.listLeadAdapter?.handleLeadButtonClick(
                            null,
                            activity.viewedPropertiesManager.getLastViewedProperty(),
                            currentPageName,
                            activity
                        )
                    } else if (activity.currentView === CurrentView.LISTVIEW) {
                        activity.searchLeadAdapter?.handleLeadButtonClick(
                            null,
                            activity.viewedPropertiesManager.getLastViewedProperty(),
                            currentPageName,
                            activity
                        )
                    }
                } catch (e: Exception) {
                    RealtorLog.e(SearchResultsActivity.TAG, e.message, e)
                }
            }
            else -> Unit
        }
    }
}
