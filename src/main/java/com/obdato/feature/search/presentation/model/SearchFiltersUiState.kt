/*
 * Screen state for the search filters: the tab config and selected tab, the current filter values,
 * and display flags.
 */
package com.obdato.feature.search.presentation.model

import com.obdato.functional.search_business.domain.model.SearchFilters

data class SearchFiltersUiState(
    val tabBarConfig: SearchFiltersTabBarConfig,
    val tabItemSelection: SearchFiltersTabItem,
    val filterParameters: SearchFilters,
    val isLoading: Boolean = false,
    val previewCountSearch: Int = 0,
    val areFiltersChanged: Boolean = false,
    val isApplyFiltersDialogVisible: Boolean = false,
    val propertyTypes: List<PropertyTypeModel> = emptyList()
)
