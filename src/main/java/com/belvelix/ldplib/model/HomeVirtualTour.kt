package com.belvelix.ldplib.model

import com.belvelix.realtor.queries.GetListingDetailQuery

/**
 * One virtual tour of a home, as the new-homes tour use cases read it: a self-guided tour is the
 * entry whose [type] is "self_tour".
 */
data class HomeVirtualTour(
    val url: String,
    val type: String,
    val description: String,
)

/**
 * A tour of the listing query; null without a link or a type. The label describes it, else its
 * category.
 */
fun GetListingDetailQuery.Virtual_tour1.toHomeVirtualTour(): HomeVirtualTour? {
    val url = href?.takeIf { it.isNotEmpty() } ?: return null
    val type = type ?: return null
    return HomeVirtualTour(url, type, label ?: category.orEmpty())
}
