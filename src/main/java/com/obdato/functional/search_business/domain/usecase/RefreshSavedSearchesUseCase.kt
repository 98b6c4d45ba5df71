/*
 * Declares a suspending refresh that returns its Boolean outcome inside Result.
 */
package com.obdato.functional.search_business.domain.usecase

interface RefreshSavedSearchesUseCase {

    suspend fun refresh(): Result<Boolean>
}
