/*
 * Holds everything the search filters screen shows in one data class: the tab bar setup and
 * selected tab, the current filter values, loading state and preview count, option lists, HOA
 * choice, dialog and saved-search state, and panel states for popular and applied filters. Only
 * the tab configuration, the selected tab and the filter values must be supplied. Every other
 * field has a default, so a state can be built from those three and then changed with copy.
 */
package com.obdato.feature.search.presentation.model.states

import androidx.compose.material3.SnackbarHostState
import com.obdato.feature.search.presentation.model.SwitchItem
import com.obdato.feature.search.presentation.model.filterScreen.HoaItems
import com.obdato.feature.search.presentation.model.propertyFeatures.PropertyFeatureButtonLabels
import com.obdato.feature.search.presentation.model.searchFilters.SearchFiltersTabBarConfig
import com.obdato.feature.search.presentation.model.searchFilters.SearchFiltersTabItem
import com.obdato.feature.search.presentation.ui.component.filter.RentalsPopularFiltersState
import com.obdato.functional.search_business.domain.model.SaveSearchStatus
import com.obdato.functional.search_business.domain.model.SearchFilters
import com.obdato.functional.search_business.domain.model.saved_listing.states.SavedSearchState

/**
 * Only selectedHoa is declared var, so it can change in place, while every other field changes
 * only through copy. Each instance built without a snackbarHostState argument gets a new
 * SnackbarHostState, but copy keeps the same one.
 */
data class SearchFiltersUiState(
    val tabBarConfig: SearchFiltersTabBarConfig,
    val tabItemSelection: SearchFiltersTabItem,
    val filterParameters: SearchFilters,
    val isLoading: Boolean = false,
    val previewCountSearch: Int = 0,
    val propertyTypesCommon: List<Any> = emptyList(),
    val propertyTypesRent: List<Any> = emptyList(),
    val switchItems: List<SwitchItem> = emptyList(),
    var selectedHoa: HoaItems = HoaItems.ANY,
    val isShowHoaNotKnownChecked: Boolean = false,
    val dialogState: SearchFiltersDialogState = SearchFiltersDialogState.None,
    val propertyFeaturesLabel: PropertyFeatureButtonLabels = PropertyFeatureButtonLabels(),
    val priceErrorText: String = "",
    val applyFilterButtonEnabled: Boolean = true,
    val savedSearchState: SavedSearchState = SavedSearchState.None,
    val isSavedSearchEnabled: SaveSearchStatus = SaveSearchStatus.ENABLED,
    val snackbarHostState: SnackbarHostState = SnackbarHostState(),
    val isExpandedCapable: Boolean = true,
    val commuteTimeOptions: List<Any> = emptyList(),
    val builderPromotionItem: SwitchItem? = null,
    val isPopularFiltersEnabled: Boolean = false,
    val rentalsPopularFiltersState: RentalsPopularFiltersState? = null,
    val appliedFiltersPanelState: AppliedFiltersPanelState = AppliedFiltersPanelState(),
)
