/*
 * Suspends on a SearchInput with two click callbacks and returns an untyped nullable value callers
 * must cast.
 */
package com.obdato.functional.search_business.domain.usecase

import com.obdato.functional.search_business.domain.model.SearchInput

interface MultiFamilySearchUseCase {
    suspend fun searchMultiFamily(
        searchInput: SearchInput,
        onViewAllClick: () -> Unit,
        onCardClick: (Any?) -> Unit,
    ): Any?
}
