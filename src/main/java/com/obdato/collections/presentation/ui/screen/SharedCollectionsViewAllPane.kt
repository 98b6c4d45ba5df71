/*
 * Shows a screen of shared collections as a grid and drives it from the view model's UI state. The
 * pane sends an initialize event when it enters composition and then renders according to the
 * collected state. Only the content state fills the grid, and taps there go back to the view model
 * as click events. The back button in every state hands a navigate-back event to the caller.
 */
package com.obdato.collections.presentation.ui.screen

import androidx.compose.foundation.lazy.grid.itemsIndexed
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.ui.res.stringResource
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.lifecycle.viewmodel.compose.viewModel
import com.obdato.collections.R
import com.obdato.collections.presentation.model.events.CollectionRootEvent
import com.obdato.collections.presentation.model.events.SharedCollectionsViewAllUiEvent
import com.obdato.collections.presentation.model.states.SharedCollectionsViewAllUiState
import com.obdato.collections.presentation.ui.components.AgentRecommendedCollection
import com.obdato.collections.presentation.ui.components.SavedItemsGrid
import com.obdato.collections.presentation.vm.SharedCollectionsViewAllViewModel

@Composable
fun SharedCollectionsViewAllPane(
    onNavigationEvent: (CollectionRootEvent) -> Unit,
    model: SharedCollectionsViewAllViewModel = viewModel()
) {
    // The title comes from a string resource and is shared by all three branches.
    val screenTitle = stringResource(R.string.n0)
    // Collection is lifecycle-aware, so updates arrive only while the owner is at least started.
    val state by model.uiState.collectAsStateWithLifecycle()

    // Keying on Unit fires Initialize once each time the pane enters composition, not on every
    // recomposition.
    LaunchedEffect(Unit) {
        model.onEvent(SharedCollectionsViewAllUiEvent.Initialize)
    }

    // A plain local val lets the when branches smart-cast, which the delegated state property does
    // not allow.
    val uiState: SharedCollectionsViewAllUiState = state

    when (uiState) {
        is SharedCollectionsViewAllUiState.Idle,
        is SharedCollectionsViewAllUiState.Loading -> {
            // While idle or loading, the same header shows with an empty grid and the plus button
            // hidden.
            SavedItemsGrid(
                title = screenTitle,
                onBackClick = { onNavigationEvent(CollectionRootEvent.NavigateBack) },
                onPlusClick = { },
                showPlusButton = false,
                gridContent = { }
            )
        }

        is SharedCollectionsViewAllUiState.DisplayingContent -> {
            // Item keys join name and lastUpdated, so that pair must be unique within the list for
            // the lazy grid. A click passes the collection's name as collectionId.
            SavedItemsGrid(
                title = screenTitle,
                onBackClick = { onNavigationEvent(CollectionRootEvent.NavigateBack) },
                onPlusClick = { },
                showPlusButton = false,
                gridContent = {
                    itemsIndexed(
                        items = uiState.sharedCollections,
                        key = { _, item -> item.name + item.lastUpdated }
                    ) { index, collection ->
                        AgentRecommendedCollection(
                            collection = collection,
                            index = index,
                            onItemClick = { clickedCollection ->
                                model.onEvent(
                                    SharedCollectionsViewAllUiEvent.OnCollectionClick(
                                        collectionId = clickedCollection.name
                                    )
                                )
                            }
                        )
                    }
                }
            )
        }

        is SharedCollectionsViewAllUiState.Error -> {
            // The error state renders the same empty grid as loading, with no error content.
            SavedItemsGrid(
                title = screenTitle,
                onBackClick = { onNavigationEvent(CollectionRootEvent.NavigateBack) },
                onPlusClick = { },
                showPlusButton = false,
                gridContent = { }
            )
        }
    }
}
