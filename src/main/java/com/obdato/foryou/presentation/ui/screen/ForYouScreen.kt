package com.obdato.foryou.presentation.ui.screen

import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.lifecycle.viewmodel.compose.viewModel
import com.belvelix.realtor.common.ui.components.helpers.OneTimeEffect
import com.belvelix.realtor.common.ui.components.screens.DiscoverShimmerLoadingEffect
import com.obdato.foryou.presentation.model.events.ForYouUiEvents
import com.obdato.foryou.presentation.model.state.ForYouUiState
import com.obdato.foryou.presentation.ui.components.ForYouContent
import com.obdato.foryou.presentation.viewmodel.ForYouViewModel

/**
 * ForYouScreen manages and displays the different UI states based on the current screen state.
 *
 * This composable:
 * 1. Collects and observes the ForYouViewModel's uiState
 * 2. Triggers initialization when the screen first appears
 * 3. Renders different components based on the current UI state
 *
 * @param viewModel The ViewModel that holds and manages the business logic
 *
 * @see ForYouViewModel
 * @see ForYouUiState
 * @see ForYouContent
 */
@Composable
fun ForYouScreen(
    viewModel: ForYouViewModel = viewModel(),
) {
    // Collect the UI state from the ViewModel
    val uiState by viewModel.uiState.collectAsState()

    // Initialize the content when the screen first appears
    OneTimeEffect { viewModel.onEvent(ForYouUiEvents.Initialize) }

    // Render the appropriate UI based on the current state
    when (val state = uiState) {
        is ForYouUiState.Loading -> {
            // Shimmer placeholder shown until the state becomes DisplayingContent. Any other state
            // falls to the empty else branch and renders nothing.
            DiscoverShimmerLoadingEffect()
        }

        is ForYouUiState.DisplayingContent -> {
            // Events from the content go to the same onEvent that receives Initialize, so the
            // ViewModel handles every event from this screen.
            ForYouContent(state, { event -> viewModel.onEvent(event) })
        }

        else -> {}
    }
}
