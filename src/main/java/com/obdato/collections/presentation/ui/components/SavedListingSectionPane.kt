/*
 * Renders the saved-listing section from the view model's state, sending Initialize once and
 * ReLoadListings whenever a non-null collection changes. State is collected with lifecycle
 * awareness, and only DisplayingContent draws anything; Idle and Error render nothing. Navigation
 * events pass straight through to the content.
 */
package com.obdato.collections.presentation.ui.components

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.lifecycle.viewmodel.compose.viewModel

import com.belvelix.realtor.common.ui.components.helpers.OneTimeEffect
import com.obdato.collections.domain.model.PropertyCollection
import com.obdato.collections.presentation.model.events.CollectionRootEvent
import com.obdato.collections.presentation.model.events.SavedListingSectionUiEvent
import com.obdato.collections.presentation.model.states.SavedListingSectionUiState
import com.obdato.collections.presentation.vm.SavedListingSectionViewModel

@Composable
fun SavedListingSectionPane(
    collection: PropertyCollection? = null,
    model: SavedListingSectionViewModel = viewModel(),
    onNavigationEvent: (CollectionRootEvent) -> Unit
) {
    val state by model.uiState.collectAsStateWithLifecycle()
    OneTimeEffect { model.onEvent(SavedListingSectionUiEvent.Initialize) }

    // Reload the listings whenever the selected collection changes
    if (collection != null) {
        // Keyed on collection, so the effect reruns only when a collection unequal to the previous
        // one arrives; once collection is null, the effect leaves composition.
        LaunchedEffect(collection) {
            model.onEvent(SavedListingSectionUiEvent.ReLoadListings)
        }
    }

    // Copying the delegated state into a local lets the is-checks smart-cast it.
    when (val uiState = state) {
        is SavedListingSectionUiState.Idle, is SavedListingSectionUiState.Error -> Unit
        is SavedListingSectionUiState.DisplayingContent -> SavedListingSectionContent(
            uiState = uiState,
            onNavigationEvent = onNavigationEvent
        )
    }
}
