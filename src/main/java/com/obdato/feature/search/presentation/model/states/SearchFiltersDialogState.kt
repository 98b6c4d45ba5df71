/*
 * Enumerates which dialog of the search filters flow is showing, with None for no dialog. The four
 * feature variants share one shape: the current SearchFilters plus the selected
 * SearchFiltersTabBarType tab.
 */
package com.obdato.feature.search.presentation.model.states

import com.obdato.feature.search.presentation.model.searchFilters.SearchFiltersTabBarType
import com.obdato.functional.search_business.domain.model.SearchFilters

sealed class SearchFiltersDialogState {
    data object None : SearchFiltersDialogState()
    /**
     * Object variants carry no data, so each is one shared instance.
     */
    data object ApplyFiltersDialog : SearchFiltersDialogState()
    data object CommuteFiltersDialog : SearchFiltersDialogState()
    /**
     * As data classes, two instances are equal only when both filterParameters and tabSelected are
     * equal.
     */
    data class HomeFeaturesDialog(
        val filterParameters: SearchFilters,
        val tabSelected: SearchFiltersTabBarType
    ) : SearchFiltersDialogState()

    data class LotFeaturesDialog(
        val filterParameters: SearchFilters,
        val tabSelected: SearchFiltersTabBarType
    ) : SearchFiltersDialogState()

    data class RentFeaturesDialog(
        val filterParameters: SearchFilters,
        val tabSelected: SearchFiltersTabBarType
    ) : SearchFiltersDialogState()

    data class CommunityFeaturesDialog(
        val filterParameters: SearchFilters,
        val tabSelected: SearchFiltersTabBarType
    ) : SearchFiltersDialogState()

}
