/*
 * Bundles an integer id with search metadata and its search input.
 */
package com.obdato.functional.search_business.data.model

data class SearchRecordData(
    val id: Int,
    val metadata: SearchMetadata,
    val searchInput: SearchInputData
)
