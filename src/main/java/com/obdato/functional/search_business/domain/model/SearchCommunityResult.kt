/*
 * Wraps an optional list of promotion results for a community.
 */
package com.obdato.functional.search_business.domain.model

data class SearchCommunityResult(
    val promotions: List<SearchPromotionsResult>?
)
