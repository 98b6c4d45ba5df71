/*
 * Price range sheet events: each change event carries one input's new value, while the apply event
 * carries none.
 */
package com.obdato.feature.search.presentation.model.events

sealed interface PriceRangeUiEvent {
    /**
     * Both price bounds are nullable Int values.
     */
    data class OnMinPriceChanged(val minPrice: Int?) : PriceRangeUiEvent
    data class OnMaxPriceChanged(val maxPrice: Int?) : PriceRangeUiEvent

    data class OnNoFeesCheckedChange(val isChecked: Boolean) : PriceRangeUiEvent

    data class OnListingDetailSwitchChanged(val isChecked: Boolean) : PriceRangeUiEvent

    data object OnApplyPriceRangeFilter : PriceRangeUiEvent
}
