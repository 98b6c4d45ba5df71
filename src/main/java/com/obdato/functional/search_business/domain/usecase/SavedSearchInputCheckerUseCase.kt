package com.obdato.functional.search_business.domain.usecase

import com.obdato.functional.search_business.domain.model.SearchInput

/**
 * Returns nothing, so any outcome of the check is a side effect.
 */
interface SavedSearchInputCheckerUseCase {

    suspend fun check(searchInput: SearchInput)

}
