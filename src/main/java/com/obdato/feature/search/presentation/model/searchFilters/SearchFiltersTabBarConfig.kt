package com.obdato.feature.search.presentation.model.searchFilters

/**
 * The tabs of the search filters screen; each tab's index equals its position in the list.
 */
data class SearchFiltersTabBarConfig(
    val tabs: List<SearchFiltersTabItem> = emptyList()
)
