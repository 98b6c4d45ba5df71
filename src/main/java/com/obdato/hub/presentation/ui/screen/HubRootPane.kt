package com.obdato.hub.presentation.ui.screen

import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.lifecycle.viewmodel.compose.viewModel
import com.belvelix.myhome.viewmodel.SearchActivityMyHomeViewModel
import com.obdato.functional.agent.presentation.ui.screen.RemoveAgentPane
import com.obdato.hub.presentation.model.events.HubRootUiEvent
import com.obdato.hub.presentation.model.states.HubRootUiState
import com.obdato.hub.presentation.vm.HubRootViewModel

/**
 * Main hub root UI pane that orchestrates navigation between different screens.
 *
 * @param model Main hub root view model for state management
 * @param searchViewModel Optional search view model handed on to the hub content
 */
@Composable
fun HubRootPane(model: HubRootViewModel = viewModel(), searchViewModel: SearchActivityMyHomeViewModel? = null) {
    // Collection pauses while the lifecycle is below STARTED, so state changes made in the
    // background show up on return.
    val state by model.uiState.collectAsStateWithLifecycle()
    // NavigatingToTours, NavigatingToTourWebView and NavigatingToMyHome fall to the else branch
    // and draw nothing here.
    when (state) {
        is HubRootUiState.DisplayingContent -> {
            HubPane(onNavigationEvent = model::onEvent, myHomeModel = searchViewModel)
        }

        is HubRootUiState.DisplayingAgentDetails -> {
            RemoveAgentPane(
                onCloseClick = { model.onEvent(HubRootUiEvent.NavigateBack) }
            )
        }

        is HubRootUiState.NavigatingToAddressSearch -> {
            // This sends an event during composition, which puts the state back to
            // DisplayingContent, so the next recomposition shows the hub pane again.
            model.onEvent(HubRootUiEvent.ShowLandingScreen)
        }

        else -> {}
    }
}
