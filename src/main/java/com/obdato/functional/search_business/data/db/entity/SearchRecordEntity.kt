package com.obdato.functional.search_business.data.db.entity

import com.obdato.functional.search_business.data.model.SearchInputData
import com.obdato.functional.search_business.data.model.SearchMetadata

/**
 * searchInput has no default, so every record needs real input; id and metadata fall back to
 * defaults.
 */
data class SearchRecordEntity(
    val id: Int = 0,

    val searchMetadata: SearchMetadata = SearchMetadata(),

    val searchInput: SearchInputData
)
