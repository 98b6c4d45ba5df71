package com.obdato.functional.search_business.domain.usecase

/**
 * The untyped result may be null, so callers must check it before use.
 */
interface GetLastSearchRecordUseCase {
    suspend fun getLastSearchRecord(): Any?
}
