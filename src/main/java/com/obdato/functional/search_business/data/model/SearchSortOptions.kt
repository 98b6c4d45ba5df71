/*
 * Wraps a list of sort criteria, and the list defaults to null.
 */
package com.obdato.functional.search_business.data.model

data class SearchSortOptions(
    val options: List<SearchSortOptionData>? = null,
)
