/*
 * Hosts the saved-search section: it collects the view model's state, asks it to initialize
 * through OneTimeEffect, and picks what to draw. An empty displayed list gets a banner card and a
 * non-empty one gets the content row; any other state draws nothing.
 */
package com.obdato.collections.presentation.ui.components

import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.lifecycle.viewmodel.compose.viewModel

import com.belvelix.realtor.common.ui.components.helpers.OneTimeEffect
import com.obdato.collections.presentation.model.events.CollectionRootEvent
import com.obdato.collections.presentation.model.events.SavedSearchUiEvent
import com.obdato.collections.presentation.model.states.SavedSearchUiState
import com.obdato.collections.presentation.vm.SavedSearchSectionViewModel

@Composable
fun SavedSearchSectionPane(
    model: SavedSearchSectionViewModel = viewModel(),
    onNavigationEvent: (CollectionRootEvent) -> Unit,
) {
    val state by model.uiState.collectAsStateWithLifecycle()
    val onEvent = model::onEvent

    OneTimeEffect(onRun = { onEvent(SavedSearchUiEvent.Initialize) })
    // The state is copied into a local val because a delegated property cannot be smart-cast, and
    // the is-check below needs that.
    val uiState = state

    when (uiState) {
        is SavedSearchUiState.DisplayingContent -> {
            when {
                uiState.savedSearches.isEmpty() -> CollectionsBannerCard()
                else -> SavedSearchSectionContent(uiState = uiState, onNavigationEvent = onNavigationEvent)
            }
        }

        else -> Unit
    }
}
