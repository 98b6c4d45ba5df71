package com.obdato.feature.search.presentation.ui.dialog.searchFiltersScreen

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.safeDrawingPadding
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.semantics.testTagsAsResourceId

import com.belvelix.realtor.common.ui.components.LoadingComponent
import com.belvelix.realtor.common.ui.components.cards.common_components.SearchScreenSnackbar
import com.obdato.feature.search.R
import com.obdato.feature.search.presentation.model.events.SearchFiltersClickUiEvents
import com.obdato.feature.search.presentation.model.events.SearchFiltersUiEvent
import com.obdato.feature.search.presentation.model.states.SearchFiltersUiState
import com.obdato.feature.search.presentation.ui.component.FiltersResetTopBar

/**
 * This function is responsible for creating a custom search filters dialog screen composition.
 *
 * @param uiState The current `SearchFiltersUiState` representing the state of the search filters UI.
 * @param onUiEvent Callback function to handle UI events triggered by user interactions.
 * @param onDismissRequest Callback function to be called when the dialog is dismissed.
 */
@Composable
fun SearchFiltersDialogScaffoldComponent(
    uiState: SearchFiltersUiState,
    onUiEvent: (SearchFiltersUiEvent) -> Unit,
    onClickUiEvent:(SearchFiltersClickUiEvents) -> Unit,
    onDismissRequest: () -> Unit
) {
    // Create a basic Scaffold for the dialog composition
    Scaffold(
        modifier = Modifier
            .safeDrawingPadding()
            .fillMaxSize()
            .semantics(mergeDescendants = false) {
                // Exposes Compose test tags as view resource IDs. This lets view-based automation
                // find the tags set below, such as the close and reset buttons.
                testTagsAsResourceId = true
            },
        topBar = {
            FiltersResetTopBar(
                title = stringResource(id = R.string.D3),
                onResetClicked = {
                    onUiEvent(SearchFiltersUiEvent.OnResetFiltersClicked)
                },
                onDismissRequest = {
                    onUiEvent(SearchFiltersUiEvent.OnFilterDialogDismissed(onDismissRequest))
                }, navigationButtonTestTag = "search_filters_header_close_button",
                titleTestTag = "search_filters_header_title_text",
                resetButtonTestTag = "search_filters_reset_button"
            )
        },
        bottomBar = {
            // Render the two-button bottom bar.
            SearchFiltersTwoButtonsBar(
                uiState = uiState,
                onDismissRequest = onDismissRequest,
                onUiEvent = onUiEvent,
              onClickUiEvent = onClickUiEvent
            )
        }
    ) { innerPaddingValues ->
        // Create a Box to contain the content of the dialog and apply padding from the Scaffold.
        Box(
            modifier = Modifier
                .padding(innerPaddingValues)
                .fillMaxSize()
        ) {
            // The Box draws its children in order. The tabs come first, so the loading overlay and
            // snackbar declared after them are drawn on top.
            Surface(
                modifier = Modifier
                    .fillMaxSize()
            ) {
                // Render the search filters tab bar inside the Surface.
                SearchFiltersTabBar(
                    uiState = uiState,
                    onUiEvent = onUiEvent,
                    onClickUiEvent = onClickUiEvent
                )
            }
            
            // Show a loading component if the UI state is in a loading state
            if (uiState.isLoading) {
                // Drawn above the tabs while the state is loading. It only overlays the content;
                // the tabs stay composed underneath.
                LoadingComponent()
            }

            // Declared last, so it sits above the loading overlay. It is aligned to the bottom of
            // the padded content area, which places it above the bottom bar.
            SearchScreenSnackbar(
                hostState = uiState.snackbarHostState,
                modifier = Modifier.fillMaxWidth().align(Alignment.BottomCenter)
            )

        }
    }
}
