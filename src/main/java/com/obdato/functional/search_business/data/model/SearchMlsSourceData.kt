/*
 * Holds MLS source attribution for a search result; every field is nullable, so consumers must
 * handle absent values.
 */
package com.obdato.functional.search_business.data.model

data class SearchMlsSourceData(
    val type: MlsSourceTypeData?,
    val planId: String?,
    val listingId: String?,
    val specId: String?,
    val communityId: Int?,
    val mlsId: String?,
    val name: String?,
    val disclaimer: String?,
    val feedType: SearchMlsFeedTypeData?,
    val agentNames: List<Any?>?
)
