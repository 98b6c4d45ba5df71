/*
 * Collects the search results screen's whole UI state in one immutable value; by default it opens
 * in map mode, shows loading, has no dialog or sheet and uses for-sale status.
 */
package com.obdato.feature.search.presentation.model

import com.obdato.functional.search_business.data.model.SearchType

data class SearchUiState(
    val searchLocationText: String = "",
    val viewMode: SearchResultsPageViewMode = SearchResultsPageViewMode.MAP,
    val searchResultContainerState: SearchResultContainerState = SearchResultContainerState.Loading,
    val filterMenus: List<ChipModel> = emptyList(),
    val dialogState: SearchDialogState = SearchDialogState.None,
    val bottomSheetState: SearchBottomSheetState = SearchBottomSheetState.None,
    val propertyStatus: SearchType? = SearchType.FOR_SALE,
    val sortOptions: List<SearchSortByOption> = emptyList(),
)
