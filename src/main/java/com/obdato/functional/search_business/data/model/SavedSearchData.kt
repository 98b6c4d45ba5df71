/*
 * Pairs the input of a saved search with its metadata.
 */
package com.obdato.functional.search_business.data.model

data class SavedSearchData(
    val searchInput: SearchInputData,
    val metadata: SearchMetadata,
)
