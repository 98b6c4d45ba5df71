/*
 * Turns a root-pane Initialize event into the web-view event the my-listings screen loads, and
 * exposes it through a state flow that starts at Idle and moves to DisplayingContent once
 * initialization runs.
 */
package com.obdato.rmn_mylistings.presentation.vm

import androidx.lifecycle.ViewModel
import com.belvelix.realtor.functional.navigation.model.MyListingsDestination
import com.belvelix.realtor.functional.navigation.model.SharedRmnMyListingsDestinationHolder
import com.obdato.functional.agent.presentation.model.events.RmnWebViewEvent
import com.obdato.rmn_mylistings.presentation.model.events.RmnMyListingsRootPaneEvent
import com.obdato.rmn_mylistings.presentation.model.states.RmnMyListingState
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow

@HiltViewModel
class RmnMyListingsViewModel @Inject constructor(
    private val sharedRmnMyListingsDestinationHolder: SharedRmnMyListingsDestinationHolder
) : ViewModel() {

    /**
     * Only initializeListings writes this, so collectors of uiState see Idle until the first
     * Initialize event arrives.
     */
    private val mutableUiState = MutableStateFlow<RmnMyListingState>(RmnMyListingState.Idle)
    val uiState: StateFlow<RmnMyListingState> = mutableUiState.asStateFlow()

    private fun initializeListings(destination: MyListingsDestination?) {
        // Fall back to a destination handed over from elsewhere in the app
        val actualDestination = destination ?: sharedRmnMyListingsDestinationHolder.consumeAndClear()

        // When the event carries a destination, the holder is never read. A null from both sources
        // selects the plain InitializeMyListings event.
        val webViewEvent = if (actualDestination != null) {
            RmnWebViewEvent.InitializeMyListingsWithDestination(actualDestination)
        } else {
            RmnWebViewEvent.InitializeMyListings
        }

        mutableUiState.value = RmnMyListingState.DisplayingContent(
            webViewEvent = webViewEvent
        )
    }

    /**
     * Each Initialize call replaces the current state, so a repeated Initialize with no
     * destination reads the holder again.
     */
    fun onEvent(event: RmnMyListingsRootPaneEvent) {
        when (event) {
            is RmnMyListingsRootPaneEvent.Initialize -> {
                initializeListings(event.destination)
            }
        }
    }
}
