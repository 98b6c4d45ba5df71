/*
 * Lists the tabs offered on the autocomplete screen, empty by default.
 */
package com.obdato.feature.search.presentation.model

data class SearchLocationAutoCompleteTabBarConfig(
    val tabItems: List<SearchLocationAutoCompleteTabItem> = emptyList()
)
