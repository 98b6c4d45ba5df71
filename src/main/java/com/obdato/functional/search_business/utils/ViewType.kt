/*
 * Results page screens, each carrying its screen and listing log fragments.
 */
package com.obdato.functional.search_business.utils

enum class ViewType(
    val screenLogString: String,
    val listingLogString: String,
) {
    MAP("map", "map_minicard"),
    LIST("list", "list"),
    FILTERS("filters", ""),
}
