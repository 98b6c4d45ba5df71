/*
 * Immutable state for a price range sheet that pairs the common filter parameters with the full
 * filter set, an error text, a result count and the apply button's enabled flag.
 */
package com.obdato.feature.search.presentation.model.states

import com.obdato.feature.search.presentation.model.SwitchItem
import com.obdato.functional.search_business.domain.model.SearchFilters
import com.obdato.functional.search_business.domain.model.SearchFiltersCommon

/**
 * builderPromotionItem has no default, so every construction must pass it explicitly, even when it
 * is null.
 */
internal data class PriceRangeUiState(
    val filterParameters: SearchFiltersCommon = SearchFiltersCommon(),
    val fullFilters: SearchFilters = SearchFilters(),
    val noFees: Boolean = false,
    val errorText: String = "",
    val searchResultCount: Int = 0,
    val applyFilterCtaEnabled: Boolean = true,
    val builderPromotionItem: SwitchItem?
)
