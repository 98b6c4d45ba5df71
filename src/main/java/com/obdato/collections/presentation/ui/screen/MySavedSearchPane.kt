/*
 * Renders the saved-searches pane. It sends Initialize to the view model once, then shows the
 * search grid only while the collected state is DisplayingContent, passing the grid's back action
 * to the caller as NavigateBack.
 */
package com.obdato.collections.presentation.ui.screen

import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.lifecycle.viewmodel.compose.viewModel
import com.belvelix.realtor.common.ui.components.helpers.OneTimeEffect
import com.obdato.collections.presentation.model.events.CollectionRootEvent
import com.obdato.collections.presentation.model.events.MySavedSearchEvent
import com.obdato.collections.presentation.model.states.MySavedSearchState
import com.obdato.collections.presentation.ui.components.SavedSearchGrid
import com.obdato.collections.presentation.vm.MySavedSearchViewModel

@Composable
fun MySavedSearchPane(
    model: MySavedSearchViewModel = viewModel(),
    onNavigationEvent: (CollectionRootEvent) -> Unit
) {
    val uiState by model.state.collectAsStateWithLifecycle()

    // Initialize is sent from OneTimeEffect rather than the function body, which reruns on every
    // recomposition.
    OneTimeEffect {
        model.onEvent(MySavedSearchEvent.Initialize)
    }

    // Any state other than DisplayingContent renders nothing, so the pane stays empty until
    // content is emitted.
    when (val state = uiState) {
        is MySavedSearchState.DisplayingContent -> {
            SavedSearchGrid(
                uiState = state,
                onBack = {
                    onNavigationEvent(CollectionRootEvent.NavigateBack)
                }
            )
        }
        else -> {}
    }
}
