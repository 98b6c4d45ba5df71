/*
 * Contract for one suspending search that maps a domain SearchInput straight to data-layer
 * SearchResultsData.
 */
package com.obdato.functional.search_business.data.repository

import com.obdato.functional.search_business.data.model.SearchResultsData
import com.obdato.functional.search_business.domain.model.SearchInput

interface MultiFamilySearchRepository {
    suspend fun searchMultiFamily(searchInput: SearchInput): SearchResultsData
}
