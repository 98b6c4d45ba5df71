/*
 * Defines a closed set of events for a search filters screen, where each plain action is a
 * singleton object and each change is a data class holding its new value or callback, so a when
 * expression over them can be exhaustive.
 */
package com.obdato.feature.search.presentation.model.events

import com.obdato.feature.search.presentation.model.SwitchItem
import com.obdato.feature.search.presentation.model.propertyFeatures.PropertyFeatureType
import com.obdato.feature.search.presentation.model.searchFilters.SearchFiltersTabItem
import com.obdato.functional.search_business.domain.model.SearchFilters

sealed interface SearchFiltersUiEvent {
    /**
     * Data class equality on a function value compares references, so two of these events holding
     * different lambdas are never equal.
     */
    data class OnFilterDialogDismissed(
        val onDismissRequest: () -> Unit
    ) : SearchFiltersUiEvent
    data object OnApplyFiltersClicked : SearchFiltersUiEvent
    data object OnResetFiltersClicked : SearchFiltersUiEvent
    data class OnPropertyTypeFilterChanged(
        val propertyType: List<Any>,
    ) : SearchFiltersUiEvent
    /**
     * Wraps an event of another type instead of listing its cases here.
     */
    data class OnFilterRangeOptionChanged(
        val filterEvent: SearchFilterOptionsUiEvent
    ) : SearchFiltersUiEvent
    data object OnPetFriendlyClicked : SearchFiltersUiEvent
    data object OnRentSpecialsClicked : SearchFiltersUiEvent
    data class OnFiltersTabChanged(
        val filtersTabItem: SearchFiltersTabItem
    ) : SearchFiltersUiEvent
    data class OnKeywordRemoved(
        val word: String
    ) : SearchFiltersUiEvent
    data object OnApplyNowClicked : SearchFiltersUiEvent
    data class OnPopularFilterClicked(
        val isSelectedBeforeClick: Boolean
    ) : SearchFiltersUiEvent
    data class OnListingDetailSwitchChanged(
        val switchItem: SwitchItem
    ) : SearchFiltersUiEvent
    data class OnFeaturesClicked(
        val propertyFeatureType: PropertyFeatureType
    ) : SearchFiltersUiEvent
    /**
     * The value may be null, which is a different case from any string.
     */
    data class OnChangeDaysOnRealtor(
        val daysOnRealtor: String?
    ) : SearchFiltersUiEvent
    data class OnChangeIsDogAllowed(
        val isDogAllowed: Boolean
    ) : SearchFiltersUiEvent
    data class OnChangeIsCatAllowed(
        val isCatAllowed: Boolean
    ) : SearchFiltersUiEvent
    data class OnChangedRadius(
        val radius: Int
    ) : SearchFiltersUiEvent
    /**
     * Holds a whole SearchFilters value, where most other events hold a single field.
     */
    data class OnFilterChanged(
        val filter: SearchFilters
    ) : SearchFiltersUiEvent
    /**
     * Nullable, so an event can carry no minimum at all, which is not the same as zero.
     */
    data class OnMinPriceChanged(
        val minPrice: Int?
    ) : SearchFiltersUiEvent

    data class OnMaxPriceChanged(
        val maxPrice: Int?
    ) : SearchFiltersUiEvent

}
