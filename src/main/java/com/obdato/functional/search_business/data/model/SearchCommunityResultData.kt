/*
 * Wraps a community result's optional list of promotions.
 */
package com.obdato.functional.search_business.data.model

data class SearchCommunityResultData(
    val promotions: List<SearchPromotionsResultData>?
)
