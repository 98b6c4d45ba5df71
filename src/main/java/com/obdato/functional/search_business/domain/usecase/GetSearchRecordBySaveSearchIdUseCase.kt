package com.obdato.functional.search_business.domain.usecase

/**
 * Saved-search ids are Strings, unlike the Int record ids used by other lookups.
 */
interface GetSearchRecordBySaveSearchIdUseCase {
    suspend fun getSearchRecordBySavedSearchId(id: String): Any?
}
