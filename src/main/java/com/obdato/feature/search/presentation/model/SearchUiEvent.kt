package com.obdato.feature.search.presentation.model

/**
 * One-off user actions on the search screen. Only OnFilterPillSelected carries data, the chosen
 * chip.
 */
sealed interface SearchUiEvent {
    data object OnSearchBarClicked : SearchUiEvent
    data class OnFilterPillSelected(val chip: ChipModel) : SearchUiEvent
    data object OnSortByLabelClicked : SearchUiEvent
    data object OnSaveSearchClicked : SearchUiEvent
    data object OnShareSearchClicked : SearchUiEvent
    data object OnMapListToggleClicked : SearchUiEvent

    data object OnApplyAnyFilter : SearchUiEvent // جهت اعمال هر فیلتر
}
