/*
 * Exercises RmnMyListingsViewModel with a real SharedRmnMyListingsDestinationHolder. A destination
 * stored in the holder before Initialize becomes the web view event for that destination. A second
 * Initialize, with nothing stored again, yields the plain listings event instead.
 */
package com.obdato.rmn_mylistings.presentation.vm

import com.belvelix.realtor.functional.navigation.model.MyListingsDestination
import com.belvelix.realtor.functional.navigation.model.SharedRmnMyListingsDestinationHolder
import com.obdato.functional.agent.presentation.model.events.RmnWebViewEvent
import com.obdato.rmn_mylistings.presentation.model.events.RmnMyListingsRootPaneEvent
import com.obdato.rmn_mylistings.presentation.model.states.RmnMyListingState
import org.junit.Assert.assertEquals
import org.junit.Test

/** The agent-mode listings open on the agent's saved search handed over from home, once; after that on the listings. */
class RmnMyListingsViewModelTest {

    @Test
    fun aHandedOverSavedSearchOpensOnceThenTheListings() {
        val holder = SharedRmnMyListingsDestinationHolder()
        val viewModel = RmnMyListingsViewModel(holder)
        val search = MyListingsDestination.AgentSavedSearch("search-7")
        // Stored before the first Initialize, because the view model reads the holder when it
        // initializes.
        holder.store(search)

        viewModel.onEvent(RmnMyListingsRootPaneEvent.Initialize(null))
        assertEquals(RmnMyListingState.DisplayingContent(RmnWebViewEvent.InitializeMyListingsWithDestination(search)), viewModel.uiState.value)

        viewModel.onEvent(RmnMyListingsRootPaneEvent.Initialize(null))
        assertEquals(RmnMyListingState.DisplayingContent(RmnWebViewEvent.InitializeMyListings), viewModel.uiState.value)
    }
}
