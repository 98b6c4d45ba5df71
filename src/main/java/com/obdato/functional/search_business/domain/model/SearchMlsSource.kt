/*
 * Holds the MLS source details attached to a search result; every field is nullable, including the
 * feed type.
 */
package com.obdato.functional.search_business.domain.model

data class SearchMlsSource(
        val type: MlsSourceType?,
        val planId: String?,
        val listingId: String?,
        val specId: String?,
        val communityId: Int?,
        val mlsId: String?,
        val name: String?,
        val disclaimer: String?,
        val feedType: SearchMlsFeedType?,
        val agentNames: List<*>?
)
