/*
 * Lays out the full-screen filters dialog with a top bar and a two-button bottom bar around the
 * tab bar. A loading indicator is added while uiState.isLoading is true. Every part receives the
 * same onUiEvent, and dismissing and applying are handled by the bars.
 */
package com.obdato.feature.search.presentation.ui.component

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.belvelix.realtor.common.ui.components.LoadingComponent
import com.obdato.feature.search.presentation.model.events.SearchFiltersUiEvent
import com.obdato.feature.search.presentation.model.SearchFiltersUiState

@Composable
fun SearchFiltersDialogScaffoldComponent(
    uiState: SearchFiltersUiState,
    onUiEvent: (SearchFiltersUiEvent) -> Unit,
    onDismissRequest: () -> Unit,
    onApplyAnyFilter: () -> Unit,
) {
    // Only the bottom bar receives uiState and onApplyAnyFilter, so the top bar can only dismiss
    // the dialog and send events.
    Scaffold(
        modifier = Modifier.fillMaxSize(),
        topBar = {
            FiltersDialogTopBar(
                onDismissRequest = { onDismissRequest() },
                onUiEvent = onUiEvent
            )
        },
        bottomBar = {
            FiltersDialogTwoButtonsBar(
                uiState = uiState,
                onDismissRequest = onDismissRequest,
                onUiEvent = onUiEvent,
                onApplyAnyFilter = onApplyAnyFilter
            )
        },
    ) {
        // padding(it) keeps the tabs clear of the top and bottom bars.
        Surface(
            modifier = Modifier
                .padding(it)
                .fillMaxSize()
        ) {
            SearchFiltersTabBar(
                uiState = uiState,
                onUiEvent = onUiEvent
            )
        }
        // This is emitted after the Surface, so it draws over the tabs, and no scaffold padding is
        // applied to it here. It leaves on the next recomposition once isLoading is false.
        if (uiState.isLoading) {
            LoadingComponent()
        }
    }
}
