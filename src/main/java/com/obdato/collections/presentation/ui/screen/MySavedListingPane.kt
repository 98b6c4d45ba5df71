/*
 * Renders the saved-listings pane from the view model's state flow. It sends Initialize once,
 * shows the collection grid only while the state is DisplayingContent, and overlays the creation
 * bottom sheet when that state sets its flag. Grid and sheet actions return to the view model as
 * events; navigation goes to the caller's callback.
 */
package com.obdato.collections.presentation.ui.screen

import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.lifecycle.viewmodel.compose.viewModel
import com.belvelix.realtor.common.ui.components.helpers.OneTimeEffect
import com.obdato.collections.presentation.model.events.CollectionRootEvent
import com.obdato.collections.presentation.model.events.MySavedListingEvent
import com.obdato.collections.presentation.model.states.MySavedListingState
import com.obdato.collections.presentation.ui.components.CreateCollectionBottomSheet
import com.obdato.collections.presentation.ui.components.SavedCollectionGrid
import com.obdato.collections.presentation.vm.MySavedListingViewModel

@Composable
internal fun MySavedListingPane(
    model: MySavedListingViewModel = viewModel(),
    onNavigationEvent: (CollectionRootEvent) -> Unit
) {
    // Collected with lifecycle awareness, so updates pause while the screen is below STARTED, and
    // each new state recomposes the when below.
    val uiState by model.state.collectAsStateWithLifecycle()

    OneTimeEffect {
        model.onEvent(MySavedListingEvent.Initialize)
    }

    // Binding uiState to a local val lets it smart-cast to DisplayingContent; every other state
    // renders nothing.
    when (val state = uiState) {
        is MySavedListingState.DisplayingContent -> {
            SavedCollectionGrid(
                uiState = state,
                onBack = {
                    onNavigationEvent(CollectionRootEvent.NavigateBack)
                },
                onViewAll = {
                    model.onEvent(MySavedListingEvent.RenderBottomSheet)
                },
                onNavigationEvent = onNavigationEvent // Pass navigation callback
            )

            // Sheet visibility comes only from this flag, and its callbacks just send events, so
            // whether it closes after dismissal or creation depends on the next state the view
            // model emits.
            if(state.displayCollectionCreationBottomSheet){
                CreateCollectionBottomSheet(
                    onDismiss = {
                        model.onEvent(MySavedListingEvent.DismissBottomSheet)
                    },
                    onCollectionCreated = { collection->
                        model.onEvent(MySavedListingEvent.CollectionCreated(collection))
                    }
                )
            }
        }
        else -> {}
    }
}
