/*
 * Click events from the search filters UI: saving the search, commute filter choices and removing
 * an applied filter chip.
 */
package com.obdato.feature.search.presentation.model.events

import com.obdato.feature.search.presentation.model.ChipModel

sealed interface SearchFiltersClickUiEvents {
    data object OnSaveSearchClicked : SearchFiltersClickUiEvents
    data object OnClearCommuteFilterClicked : SearchFiltersClickUiEvents
    data object OnCommuteAutocompleteOptionClicked : SearchFiltersClickUiEvents
    data class OnCommuteTimeOptionClicked(val timeOption: String?) : SearchFiltersClickUiEvents
    data class OnCommuteTrafficClicked(val withTraffic: Boolean) : SearchFiltersClickUiEvents

    /**
     * This nested sealed class is still a SearchFiltersClickUiEvents, so a when over the outer
     * type can match this whole group or its single member.
     */
    sealed class AppliedFiltersPanelEvent : SearchFiltersClickUiEvents {
        data class DismissAppliedChip(val chip: ChipModel) : AppliedFiltersPanelEvent()
    }
}
