/*
 * Lists path names for classifying deep links into search paths, detail paths and area segments.
 * Every area segment is also a search path, and one search path, myaccount/saved_searches, spans
 * two segments.
 */
package com.obdato.functional.search_business.deeplink.util

object DeepLinkConstants {

    // ------------------ PATH CLASSIFICATION CONSTANTS ------------------

    val searchPaths = listOf(
        "apartments",
        "rentals",
        "homesforrent",
        "realestateandhomes-search",
        "soldhomeprices",
        "foreclosures",
        "newhomesconstruction",
        "propertyrecord-search",
        "myaccount/saved_searches",
        "myhome",
        "discover",
        "schools",
        "district",
        "university",
        "park",
        "searchpath"
    )

    val detailPaths = listOf(
        "realestateandhomes-detail",
        "details"
    )

    val areaSegments = listOf(
        "university",
        "park",
        "schools",
        "district"
    )
}
