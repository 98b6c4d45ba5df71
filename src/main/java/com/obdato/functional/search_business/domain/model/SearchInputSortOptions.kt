/*
 * Groups the sort choice for buy, rent and just-sold searches; each starts at its type's
 * default().
 */
package com.obdato.functional.search_business.domain.model

data class SearchInputSortOptions(
        val buySortOption: SearchBuySortOptions? = SearchBuySortOptions.default(),
        val rentSortOption: SearchRentSortOptions? = SearchRentSortOptions.default(),
        val justSoldSortOption: SearchJustSoldSortOption? = SearchJustSoldSortOption.default()
)
