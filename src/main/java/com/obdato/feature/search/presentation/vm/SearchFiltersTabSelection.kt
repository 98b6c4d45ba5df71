/*
 * Switches the search filters screen to a tab. It stores the tab and its manager filter status in
 * the view model's UI state, then loads the rent or the common property type list for that status.
 * Finally it pushes the updated filter parameters to the view model.
 */
package com.obdato.feature.search.presentation.vm

import com.obdato.feature.search.presentation.model.searchFilters.SearchFiltersTabItem
import com.obdato.functional.search_business.domain.model.SearchPropertyStatus
import kotlinx.coroutines.flow.update

internal fun updateTabSelection(item: SearchFiltersTabItem, model: SearchFiltersViewModel) {
    val status = item.type.managerFilterStatus
    model.mutableUiState.update {
        it.copy(
            tabItemSelection = item,
            filterParameters = it.filterParameters.copy(searchPropertyStatusMode = status)
        )
    }
    // This reads mutableUiState after the update above, so the lists and filterParameters used
    // below already include the new status.
    if (status == SearchPropertyStatus.FOR_RENT) {
        model.updatePropertyTypesStatic(model.mutableUiState.value.propertyTypesRent)
    } else {
        model.updatePropertyTypesStatic(model.mutableUiState.value.propertyTypesCommon)
    }
    model.updateFiltersState(model.mutableUiState.value.filterParameters)
}
