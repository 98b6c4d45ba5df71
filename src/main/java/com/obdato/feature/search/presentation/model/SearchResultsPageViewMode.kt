/*
 * Chooses between list and map presentation of search results.
 */
package com.obdato.feature.search.presentation.model

enum class SearchResultsPageViewMode {
    LIST,
    MAP
}
