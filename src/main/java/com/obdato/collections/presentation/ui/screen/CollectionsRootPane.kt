/*
 * Switches the collections section between its panes based on a root view model's state. Each pane
 * gets the root model's onEvent as its navigation callback, so navigation requests flow back into
 * the root model. The model then emits a new root state, and the pane for that state replaces the
 * current one.
 */
package com.obdato.collections.presentation.ui.screen

import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.lifecycle.viewmodel.compose.viewModel
import com.obdato.collections.presentation.model.states.CollectionRootState
import com.obdato.collections.presentation.vm.CollectionRootViewModel

@Composable
internal fun CollectionsRootPane(
    model: CollectionRootViewModel = viewModel(),
) {
    // collectAsStateWithLifecycle collects only while the lifecycle is at least STARTED. It also
    // gives the same recomposition subscription that reading the value provides.
    when (val screenState = model.uiState.collectAsStateWithLifecycle().toRootState()) {
        is CollectionRootState.DisplayingLandingScreen -> CollectionScreen(
            onNavigationEvent = model::onEvent
        )

        is CollectionRootState.DisplayingCollectionDetails -> CollectionDetailsPane(
            collectionData = screenState.collectionData,
            isDefaultCollection = screenState.isDefaultCollection,
            isNotInterestedCollection = screenState.isNotInterestedCollection,
            onNavigationEvent = model::onEvent
        )

        is CollectionRootState.DisplayingMySavedListing -> MySavedListingPane(
            onNavigationEvent = model::onEvent
        )

        is CollectionRootState.DisplayingMySavedSearch -> MySavedSearchPane(
            onNavigationEvent = model::onEvent
        )

        is CollectionRootState.DisplayingAgentRecommended -> SharedCollectionsViewAllPane(
            onNavigationEvent = model::onEvent
        )
    }
}

/**
 * Unwraps the State so the when-expression can match on the root state's subtypes.
 */
private fun State<CollectionRootState>.toRootState(): CollectionRootState = value
