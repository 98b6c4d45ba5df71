/*
 * Suspends on an Int record id, reporting the outcome as Result<Boolean>.
 */
package com.obdato.functional.search_business.domain.usecase

interface DeleteRecentSearchUseCase {
    suspend fun deleteRecentSearch(searchRecordId: Int): Result<Boolean>
}
