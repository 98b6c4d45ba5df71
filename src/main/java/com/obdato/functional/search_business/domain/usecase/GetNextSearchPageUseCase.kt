package com.obdato.functional.search_business.domain.usecase

import com.obdato.functional.search_business.domain.model.SearchInput
import com.obdato.functional.search_business.domain.model.SearchProperty

/**
 * Entries on the returned page may be null, so consumers must filter or handle them.
 */
interface GetNextSearchPageUseCase {
    suspend fun getNextSearchPage(searchInput: SearchInput): List<SearchProperty?>
}
