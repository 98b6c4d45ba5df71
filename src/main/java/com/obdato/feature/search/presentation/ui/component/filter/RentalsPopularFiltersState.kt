package com.obdato.feature.search.presentation.ui.component.filter

/**
 * The popular-filter chips the rentals section shows, in display order.
 */
data class RentalsPopularFiltersState(
    val popularFilters: List<PopularFilterChipModel> = emptyList(),
)
