/*
 * Lists the actions the search screen sends as one sealed type, so a `when` over it can cover
 * every case; objects carry no data, while classes carry the chip, view event, visibility flag or
 * location the action needs.
 */
package com.obdato.feature.search.presentation.model.events

import com.obdato.feature.search.presentation.model.ChipModel
import com.obdato.functional.search_business.domain.model.AutoCompleteSectionLocationInfo

/**
 * One-off user actions on the search screen.
 */
sealed interface SearchUiEvent {
    data object OnSearchBarClicked : SearchUiEvent
    data class OnFilterPillSelected(val chip: ChipModel) : SearchUiEvent
    data object OnSortByLabelClicked : SearchUiEvent
    data object OnSaveSearchClicked : SearchUiEvent
    data object OnShareSearchClicked : SearchUiEvent
    data object OnMapListToggleClicked : SearchUiEvent
    data class OnFilterPillDropDown(val chip: ChipModel) : SearchUiEvent
    data class OnFilterPillDismissed(val chip: ChipModel) : SearchUiEvent
    data class OnPopularFilterSelected(val chip: ChipModel) : SearchUiEvent
    /**
     * Wraps a list-card event in this type, so card actions travel through the same channel as the
     * other screen actions.
     */
    data class OnCardListViewModeEvent(val viewEvent: SearchListViewEvent) : SearchUiEvent
    data object OnSearchListViewRendered : SearchUiEvent
    data object OnSearchMapViewRendered : SearchUiEvent
    data class OnShowSearchToolbar(val isVisible: Boolean) : SearchUiEvent
    data class OnAddressSearch(val location: AutoCompleteSectionLocationInfo) : SearchUiEvent

    data object OnApplyAnyFilter : SearchUiEvent // جهت اعمال هر فیلتر
}
