/*
 * Pairs a sort field with a direction, defaulting to UNKNOWN and descending.
 */
package com.obdato.functional.search_business.domain.model

data class SearchSortOption(
    val field: SearchSortField = SearchSortField.UNKNOWN,
    val direction: SearchSortDirection = SearchSortDirection.DESC
)
