/*
 * Shows the rooms filter in a bottom sheet and connects it to a RoomsViewModel. The state is
 * collected from the model, initialize is run through OneTimeEffect, and each content event is
 * passed to handleUiEvent. Dismissal goes straight back to the caller.
 */
package com.obdato.feature.search.presentation.ui.bottomSheet

import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.lifecycle.viewmodel.compose.viewModel
import com.belvelix.realtor.common.ui.components.BottomSheetComponent
import com.belvelix.realtor.common.ui.components.helpers.OneTimeEffect
import com.obdato.feature.search.presentation.model.events.RoomsBottomSheetUiEvent
import com.obdato.feature.search.presentation.vm.RoomsViewModel

@Composable
internal fun RoomsBottomSheetComponent(
    onDismissRequest: () -> Unit
) {
    val model: RoomsViewModel = viewModel()
    // collectAsStateWithLifecycle collects only while the lifecycle is at least STARTED, and each
    // new emission recomposes the content.
    val uiState by model.uiState.collectAsStateWithLifecycle()
    OneTimeEffect {
        model.initialize()
    }
    val onUiEvent = { uiEvent: RoomsBottomSheetUiEvent -> model.handleUiEvent(uiEvent) }
    BottomSheetComponent(
        onDismissRequest = onDismissRequest
    ) {
        RoomsBottomSheetContent(
            filterParameters = uiState.filtersCommon,
            searchResultCount = uiState.searchResultCount,
            onUiEvent = onUiEvent,
            onDismissRequest = { onDismissRequest() }
        )
    }
}
