/*
 * Declares a suspending invoke operator, so instances are called like functions from coroutines.
 */
package com.obdato.functional.search_business.domain.usecase

interface ResetAppliedFiltersUseCase {
    suspend operator fun invoke()
}
