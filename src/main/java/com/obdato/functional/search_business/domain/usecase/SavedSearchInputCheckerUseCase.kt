/*
 * Declares a suspending check of one SearchInput that returns its Boolean answer inside Result.
 */
package com.obdato.functional.search_business.domain.usecase

import com.obdato.functional.search_business.domain.model.SearchInput

interface SavedSearchInputCheckerUseCase {

    suspend fun check(searchInput: SearchInput): Result<Boolean>

}
