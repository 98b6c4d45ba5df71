/*
 * Events for the price range filter: apply, min or max price changes that may be null, and the
 * no-fees toggle.
 */
package com.obdato.feature.search.presentation.model

public sealed interface PriceRangeUiEvent {
  public data object OnApplyPriceRangeFilter : PriceRangeUiEvent

  public data class OnMaxPriceChanged(val maxPrice: Int?) : PriceRangeUiEvent

  public data class OnMinPriceChanged(val minPrice: Int?) : PriceRangeUiEvent

  public data class OnNoFeesCheckedChange(val isChecked: Boolean) : PriceRangeUiEvent
}
