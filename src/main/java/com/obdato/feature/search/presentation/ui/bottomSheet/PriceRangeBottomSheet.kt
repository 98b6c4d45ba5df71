/*
 * Shows the price range filter in a bottom sheet, feeding the view model's state to the content
 * and routing the content's events back to the view model. The sheet closes on the caller's
 * dismiss request and also when the view model's event stream emits an apply event.
 */
package com.obdato.feature.search.presentation.ui.bottomSheet

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.lifecycle.viewmodel.compose.viewModel
import com.belvelix.realtor.common.ui.components.BottomSheetComponent
import com.obdato.feature.search.presentation.model.events.PriceRangeUiEvent
import com.obdato.feature.search.presentation.vm.PriceRangeViewModel

@Composable
fun PriceRangeBottomSheet(
    onDismissRequest: () -> Unit,
) {
    val viewModel: PriceRangeViewModel = viewModel()

    viewModel.initialize()

    val uiState = viewModel.uiState.collectAsStateWithLifecycle()
    // One lambda is handed to the content, so every user action reaches the view model through
    // onUiEvent.
    val handleEvent: (event: PriceRangeUiEvent) -> Unit = { event ->
        viewModel.onUiEvent(event)
    }

    // The Unit key starts one collector for as long as this sheet stays in composition, and
    // Compose cancels it when the sheet leaves.
    LaunchedEffect(Unit) {
        viewModel.uiEvents.collect { event ->
            when (event) {
                is PriceRangeUiEvent.OnApplyPriceRangeFilter -> {
                    // Only the apply event closes the sheet, and only after the view model has
                    // emitted it. Every other event type is ignored here.
                    onDismissRequest()
                }

                else -> {}
            }
        }
    }

    BottomSheetComponent(
        onDismissRequest = onDismissRequest,
        content = {
            PriceRangeBottomSheetContent(
                uiState = uiState.value,
                uiEvent = handleEvent,
                onDismissRequest = onDismissRequest
            )
        }
    )
}
