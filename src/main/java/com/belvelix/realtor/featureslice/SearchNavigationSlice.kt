/*
 * Declares the read-only streams the search screens observe: one LiveData holding the current
 * search state and seven SharedFlows of navigation events. Consumers only collect from them; what
 * gets emitted, and when, is decided by the implementation.
 */
package com.belvelix.realtor.featureslice

import androidx.lifecycle.LiveData
import com.belvelix.realtor.functional.navigation.state.CollectionsNavigationEvent
import com.belvelix.realtor.functional.navigation.state.FeedbackState
import com.belvelix.realtor.functional.navigation.state.RmnHubEvent
import com.belvelix.realtor.functional.navigation.state.SaveListingState
import com.belvelix.realtor.functional.navigation.state.ShowLeadFormState
import com.belvelix.realtor.search.state.CommuteSearchState
import com.belvelix.realtor.search.state.SaveSearchState
import com.belvelix.realtor.search.state.SearchState
import kotlinx.coroutines.flow.SharedFlow

/**
 * The search screens' navigation states, as SearchNavigationSliceImpl publishes them.
 */
interface SearchNavigationSlice {
    /**
     * LiveData hands its latest value to every new observer, and that value may be null.
     */
    val searchState: LiveData<SearchState?>
    val commuteSearchState: SharedFlow<CommuteSearchState>
    val feedbackState: SharedFlow<FeedbackState>
    val saveSearchState: SharedFlow<SaveSearchState>
    /**
     * This flow and the next two carry nullable elements, so their collectors must handle a null
     * emission.
     */
    val collectionsEvent: SharedFlow<CollectionsNavigationEvent?>
    val saveListingState: SharedFlow<SaveListingState?>
    val showLeadFormState: SharedFlow<ShowLeadFormState?>
    val rmnHubEvent: SharedFlow<RmnHubEvent>
}
