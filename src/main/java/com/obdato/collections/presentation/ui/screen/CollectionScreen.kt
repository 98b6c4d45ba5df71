/*
 * Draws the collections landing screen from a view model's UI state and sends user actions back as
 * CollectionScreenUiEvent values. Initialization is requested once on entry. The current state
 * then picks one of three layouts: the content layout with a header, add button and optional
 * create sheet, nothing at all, or the saved-listings pane. Navigation events from child panes go
 * straight to the caller's callback and never pass through this view model.
 */
package com.obdato.collections.presentation.ui.screen

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Add
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.unit.dp
import androidx.lifecycle.viewmodel.compose.viewModel
import com.belvelix.realtor.common.ui.components.RdcHeading3Text
import com.belvelix.realtor.common.ui.components.helpers.OneTimeEffect
import com.obdato.collections.R
import com.obdato.collections.presentation.model.events.CollectionRootEvent
import com.obdato.collections.presentation.model.events.CollectionScreenUiEvent
import com.obdato.collections.presentation.model.states.CollectionScreenUiState
import com.obdato.collections.presentation.ui.components.CollectionSettingBottomSheet
import com.obdato.collections.presentation.ui.components.CollectionsPageLayout
import com.obdato.collections.presentation.vm.CollectionScreenViewModel

@Composable
internal fun CollectionScreen(
    modifier: Modifier = Modifier,
    model: CollectionScreenViewModel = viewModel(),
    onNavigationEvent: (CollectionRootEvent) -> Unit,
) {
    // OneTimeEffect sends Initialize a single time when the screen enters composition, not on
    // every recomposition, so loading starts once per entry.
    OneTimeEffect { model.onEvent(CollectionScreenUiEvent.Initialize) }

    // Reading the state's value inside the composable subscribes this screen to it. Each new
    // uiState emission recomposes the screen and re-selects the branch.
    when (val screenState = model.uiState.collectAsState().toScreenState()) {
        is CollectionScreenUiState.DisplayingContent -> {
            Column(
                modifier = modifier
                    .fillMaxSize()
                    .background(color = Color.White ),
                verticalArrangement = Arrangement.Center,
                horizontalAlignment = Alignment.CenterHorizontally,
            ) {
                    // The header row holds a weighted spacer, the title, another weighted spacer
                    // and the add button. The two equal spacers split the free width, so the title
                    // sits midway between the row's start and the button.
                    Row(
                        modifier = modifier
                            .fillMaxWidth()
                            .padding(horizontal = 16.dp),
                        verticalAlignment = Alignment.CenterVertically,
                        horizontalArrangement = Arrangement.Start,
                    ) {
                        Spacer(
                            modifier = modifier.weight(1f)
                        )
                        // The 12 dp x offset moves the drawn title right without changing the
                        // space measured for it in the row.
                        RdcHeading3Text(
                            text = stringResource(R.string.collections_title),
                            modifier = modifier.padding(
                                vertical = 24.dp,
                            ).offset(x=12.dp).semantics {
                                contentDescription = "Collections"
                            }.testTag("rmn_collections_header")

                        )
                        Spacer(
                            modifier = modifier.weight(1f)
                        )
                        // Tapping the button only sends an event. The sheet appears later, when
                        // the view model emits a state with isCreateCollectionBottomSheetOpen set
                        // to true.
                        IconButton(
                            onClick = {
                                model.onEvent(CollectionScreenUiEvent.OpenCreateCollectionBottomSheet)
                            },
                            modifier = modifier.testTag("rmn_collections_plus_icon")
                        ) {
                            Icon(
                                Icons.Default.Add,
                                contentDescription = "Add Collections"
                            )
                        }
                    }
                Box(
                    modifier = Modifier.fillMaxSize(), contentAlignment = Alignment.Center
                ) {
                    // The full state is handed down, and navigation events from the page layout go
                    // straight to onNavigationEvent without passing through this view model.
                    CollectionsPageLayout(uiState = screenState, onNavigationEvent = onNavigationEvent)
                }
            }
            // The sheet is drawn on top of the column, outside it, so it covers the content rather
            // than taking space in the layout.
            if (screenState.isCreateCollectionBottomSheetOpen) {
                CollectionSettingBottomSheet(
                    collectionBottomSheetType = "More Actions",
                    onCollectionSelected = { collection ->
                        model.onEvent(CollectionScreenUiEvent.CollectionCreated(collection))
                    },
                    onDismiss = { model.onEvent(CollectionScreenUiEvent.CloseCreateCollectionBottomSheet) }
                )
            }
        }

        is CollectionScreenUiState.Idle -> Unit
        is CollectionScreenUiState.SavedListingViewAll -> MySavedListingPane(onNavigationEvent = onNavigationEvent)
    }
}

/**
 * Reads the current value so the when-expression above can match on the sealed state type.
 */
private fun State<CollectionScreenUiState>.toScreenState(): CollectionScreenUiState = value
