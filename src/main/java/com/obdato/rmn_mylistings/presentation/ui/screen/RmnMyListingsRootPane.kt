/*
 * Renders the listings pane from the view model's state flow after sending the model an initialize
 * event that carries the destination. The pane switches between an idle text and a web view built
 * from the state's event. The box is padded by the safe drawing insets, so content stays clear of
 * the system bars and display cutouts.
 */
package com.obdato.rmn_mylistings.presentation.ui.screen

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.safeDrawingPadding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.lifecycle.viewmodel.compose.viewModel
import com.belvelix.realtor.common.ui.components.helpers.OneTimeEffect
import com.belvelix.realtor.functional.navigation.model.MyListingsDestination
import com.obdato.functional.agent.presentation.ui.components.RmnWebViewFactory
import com.obdato.rmn_mylistings.presentation.model.events.RmnMyListingsRootPaneEvent
import com.obdato.rmn_mylistings.presentation.model.states.RmnMyListingState
import com.obdato.rmn_mylistings.presentation.vm.RmnMyListingsViewModel

/**
 * MyListings root pane. Initializes the view model with [destination] and renders its state.
 */
@Composable
fun RmnMyListingsRootPane(
    destination: MyListingsDestination? = null,
    model: RmnMyListingsViewModel =
        viewModel()
) {
    OneTimeEffect {
        model.onEvent(
            RmnMyListingsRootPaneEvent.Initialize(
                destination = destination
            )
        )
    }

    // collectAsState recomposes the pane whenever uiState emits a new state.
    val uiState by model.uiState.collectAsState()
    // Copied into a local val so that the when below can smart-cast it to DisplayingContent,
    // because a delegated property cannot be smart-cast.
    val currentState = uiState

    Box(
        modifier =
            Modifier
                .fillMaxSize()
                .safeDrawingPadding()
    ) {
        when (currentState) {
            is RmnMyListingState.Idle -> {
                Text(
                    "My Listings - Idle",
                    style = MaterialTheme.typography.bodyLarge,
                )
            }
            is RmnMyListingState.DisplayingContent -> {
                RmnWebViewFactory.createFromComposeView(
                    event = currentState.webViewEvent,
                )
            }
        }
    }
}
