package com.obdato.functional.search_business.domain.usecase

import com.obdato.functional.search_business.domain.model.SearchRecord

/**
 * The id parameter is nullable, and the result may hold null.
 */
interface GetSearchRecordByIDUseCase {
    suspend fun getSearchRecordById(id: Int?): Result<SearchRecord?>
}
