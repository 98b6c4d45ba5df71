/*
 * Renders the bottom sheet for changing which collections a property belongs to, driven by the
 * view model's state flow. On entering composition it sends an Initialize event with the property
 * id. Each later state then decides what fills the middle area (grid, error text or nothing),
 * while the header and buttons stay in place. A Completed state hands off to the feedback
 * function, which shows a message and dismisses the sheet.
 */
package com.obdato.collections.presentation.ui.components

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.lifecycle.viewmodel.compose.viewModel
import com.belvelix.realtor.common.ui.components.BottomSheetComponent
import com.obdato.collections.presentation.model.events.ChangeCollectionBottomSheetUiEvent
import com.obdato.collections.presentation.model.states.ChangeCollectionBottomsSheetUiState
import com.obdato.collections.presentation.vm.ChangeCollectionViewModel

@Composable
fun ChangeCollectionBottomSheetContent(
    model: ChangeCollectionViewModel = viewModel(),
    onDismiss: () -> Unit,
    propertyId: String
) {
    val state by model.uiState.collectAsState()
    val context = LocalContext.current
    // Wraps model.onEvent in a lambda so the grid and buttons can send events without holding the
    // view model.
    val onEvent = { event: ChangeCollectionBottomSheetUiEvent -> model.onEvent(event) }

    // Keyed on Unit, so Initialize is sent once each time this composable enters composition, not
    // on recomposition; a new propertyId alone does not send it again.
    LaunchedEffect(Unit) {
        onEvent(ChangeCollectionBottomSheetUiEvent.Initialize(propertyId))
    }

    BottomSheetComponent(
        backgroundColor = Color.Transparent,
        onDismissRequest = onDismiss
    ) {
        // Capped at 90% of the available height; the weighted Box below takes whatever space the
        // header and buttons leave.
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .fillMaxHeight(fraction = 0.9f),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            CollectionBottomSheetHeader(
                onDismiss = onDismiss
            )
            // Copied to a local val so the when below can smart-cast it, which the delegated state
            // property does not allow.
            val sheetState = state

            Box(
                modifier = Modifier
                    .weight(1f)
                    .fillMaxWidth()
            ) {
                // Loading and Idle draw nothing, but the weighted Box still takes the space, so
                // the buttons stay at the bottom.
                when (sheetState) {
                    is ChangeCollectionBottomsSheetUiState.DisplayingContent -> {
                        ChangeCollectionBottomSheetGrid(
                            state = sheetState,
                            onEvent = onEvent
                        )
                    }

                    is ChangeCollectionBottomsSheetUiState.Loading -> {
                    }

                    is ChangeCollectionBottomsSheetUiState.Error -> Text(
                        text = stringResource(sheetState.messageResId),
                        modifier = Modifier
                            .fillMaxSize()
                            .wrapContentSize()
                    )

                    is ChangeCollectionBottomsSheetUiState.Completed -> LaunchedEffect(
                        sheetState
                    ) {
                        // Keyed on the Completed instance, so the message and dismissal run once
                        // for each distinct Completed state rather than on every recomposition.
                        showCompletedFeedback(sheetState, context, onDismiss)
                    }

                    is ChangeCollectionBottomsSheetUiState.Idle -> {}
                }
            }

            // Gets the full state rather than the smart-cast one, so the buttons are drawn in
            // every state, including Loading and Error.
            CollectionBottomSheetButtons(
                uiState = state,
                onEvent = onEvent
            )
        }
    }
}
