/*
 * Sort option events: choosing a SortOptionsModel, then applying the chosen sort.
 */
package com.obdato.feature.search.presentation.model.events

import com.obdato.feature.search.presentation.model.SortOptionsModel

sealed interface SortOptionsUiEvent {

    data class OnSortOptionSelected(val sortOption: SortOptionsModel) : SortOptionsUiEvent

    data object OnApplySortOptionFilter : SortOptionsUiEvent
}
