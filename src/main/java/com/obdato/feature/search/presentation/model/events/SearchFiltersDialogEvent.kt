package com.obdato.feature.search.presentation.model.events

import com.obdato.functional.search_business.domain.model.CommuteSearch
import com.obdato.functional.search_business.domain.model.SearchFilters

/**
 * What the dialogs over the search filters screen (apply filters, commute, property features)
 * send back to it.
 */
sealed interface SearchFiltersDialogEvent {
    data object OnApplyFiltersClicked : SearchFiltersDialogEvent

    /**
     * Carries the caller's dismiss callback, so the handler closes the dialog after acting.
     */
    data class OnFilterDialogDismissed(
        val onDismissRequest: () -> Unit,
    ) : SearchFiltersDialogEvent

    data object OnDialogDismissed : SearchFiltersDialogEvent

    data class OnCommuteFilterApplied(
        val commuteFilter: CommuteSearch,
    ) : SearchFiltersDialogEvent

    data class OnFilterChanged(
        val filter: SearchFilters,
    ) : SearchFiltersDialogEvent

    data object OnPropertyFeaturesChanged : SearchFiltersDialogEvent
}
