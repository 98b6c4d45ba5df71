/*
 * Hosts the sort-options bottom sheet by obtaining a SortOptionsViewModel, asking it to
 * initialize, and rendering the content from its lifecycle-aware uiState. User actions flow back
 * through handleUiEvent, and the view model's uiEvents stream is the only route by which an apply
 * reaches the caller's onApplySortOptionFilter.
 */
package com.obdato.feature.search.presentation.ui.bottomSheet

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.lifecycle.viewmodel.compose.viewModel

import com.belvelix.realtor.common.ui.components.BottomSheetComponent
import com.belvelix.realtor.common.ui.components.helpers.OneTimeEffect
import com.obdato.feature.search.presentation.model.events.SortOptionsUiEvent
import com.obdato.feature.search.presentation.vm.SortOptionsViewModel

import kotlinx.coroutines.flow.collectLatest

@Composable
fun SortOptionsBottomSheet(
    onDismissRequest: () -> Unit,
    onApplySortOptionFilter: () -> Unit
) {
    // The view model is scoped to the nearest ViewModelStoreOwner, so reopening the sheet in the
    // same owner reuses the same instance and its state.
    val viewModel: SortOptionsViewModel = viewModel()

    OneTimeEffect {
        viewModel.initialize()
    }

    val uiState by viewModel.uiState.collectAsStateWithLifecycle()

    val uiEvent: (SortOptionsUiEvent) -> Unit = {
        viewModel.handleUiEvent(it)
    }

    // Keyed on Unit, so the collector starts once when the sheet enters composition and is
    // cancelled when it leaves.
    LaunchedEffect(Unit) {
        viewModel.uiEvents.collectLatest {
            // Only the apply event is forwarded to the caller; every other event type is ignored
            // here.
            when (it) {
                is SortOptionsUiEvent.OnApplySortOptionFilter -> onApplySortOptionFilter()
                else -> Unit
            }
        }
    }

    BottomSheetComponent(
        onDismissRequest = onDismissRequest
    ) {
        SortOptionsBottomSheetContent(
            uiState = uiState,
            uiEvent = uiEvent,
            onDismissRequest = onDismissRequest
        )
    }
}
