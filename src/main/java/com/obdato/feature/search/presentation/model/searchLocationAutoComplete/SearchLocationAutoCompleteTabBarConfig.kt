/*
 * Holds the tab items for the location autocomplete tab bar, with none by default.
 */
package com.obdato.feature.search.presentation.model.searchLocationAutoComplete

data class SearchLocationAutoCompleteTabBarConfig(
    val tabItems: List<SearchLocationAutoCompleteTabItem> = emptyList(),
)
