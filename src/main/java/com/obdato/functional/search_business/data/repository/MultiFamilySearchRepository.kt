package com.obdato.functional.search_business.data.repository

import com.obdato.functional.search_business.domain.model.SearchInput

interface MultiFamilySearchRepository {
    /**
     * The result is typed Any, so callers must cast to the concrete result type.
     */
    suspend fun searchMultiFamily(searchInput: SearchInput): Any
}
