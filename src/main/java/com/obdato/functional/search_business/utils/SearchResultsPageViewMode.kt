/*
 * The results page's list and map modes, each carrying its log segment.
 */
package com.obdato.functional.search_business.utils

enum class SearchResultsPageViewMode(
    val logString: String,
) {
    LIST("srp_list"),
    MAP("srp_map"),
}
