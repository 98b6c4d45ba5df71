package com.obdato.functional.search_business.domain.usecase

/**
 * The id parameter is nullable, and the result is untyped and may be null.
 */
interface GetSearchRecordByIDUseCase {
    suspend fun getSearchRecordById(id: Int?): Any?
}
