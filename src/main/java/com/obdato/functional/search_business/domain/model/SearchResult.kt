/*
 * Carries one page of search results with counts, an optional boundary and an optional nested
 * result for an expanded radius.
 */
package com.obdato.functional.search_business.domain.model

import com.obdato.functional.search_business.data.model.SearchBoundaryData

data class SearchResult(
    val results : List<SearchProperty> = emptyList(),
    val count : Int = 0,
    val total : Int = 0,
    val boundary : SearchBoundaryData? = null,
    var expandedRadius: Int = 0,
    val expandedCount: Int = 0,
    val expandedResults: SearchResult? = null,
)
