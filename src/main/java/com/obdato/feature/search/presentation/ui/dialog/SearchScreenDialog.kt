/*
 * Picks the single dialog composable to show from the current dialog state, and shows nothing for
 * None. Each dialog's dismissal goes back through onUiEvent as its own dismissed event. A location
 * picked in the autocomplete dialog goes to onSearchUiEvent as an address search instead, so
 * search handling stays apart from dialog bookkeeping.
 */
package com.obdato.feature.search.presentation.ui.dialog

import androidx.compose.runtime.Composable
import com.obdato.feature.search.presentation.model.events.SearchDialogEvent
import com.obdato.feature.search.presentation.model.events.SearchUiEvent
import com.obdato.feature.search.presentation.model.states.SearchDialogState

@Composable
fun SearchScreenDialog(
    uiState: SearchDialogState,
    onUiEvent: (SearchDialogEvent) -> Unit,
    onSearchUiEvent: (SearchUiEvent) -> Unit,
) {
    // The matched state is smart-cast, so openCommuteOnStart and propertyInfo are read straight
    // from it.
    when (uiState) {
        is SearchDialogState.SearchLocationAutoCompleteDialog ->
            SearchLocationAutoCompleteDialog(
                isCommuteInitiated = uiState.openCommuteOnStart,
                onLocationSelected = { info ->
                    onSearchUiEvent(
                        SearchUiEvent.OnAddressSearch(
                            info
                        )
                    )
                },
                onDismissRequest = { onUiEvent(SearchDialogEvent.OnAutoCompleteDismissed) },
            )

        is SearchDialogState.SearchFilterDialog ->
            SearchFiltersDialog(
                onDismissRequest = { onUiEvent(SearchDialogEvent.OnFilterDismissed) }
            )

        is SearchDialogState.LegacyLeadFormDialog ->
            LegacyLeadFormDialog(
                property = uiState.propertyInfo,
                onDismissRequest = { onUiEvent(SearchDialogEvent.OnLeadFormDismissed) }
            )

        is SearchDialogState.None -> Unit
    }
}
