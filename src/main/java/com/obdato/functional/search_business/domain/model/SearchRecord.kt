/*
 * Pairs an integer id with a search's metadata and input, all three non-null.
 */
package com.obdato.functional.search_business.domain.model

data class SearchRecord(
    val id: Int,
    val metadata: SearchMetadata,
    val searchInput: SearchInput
)
