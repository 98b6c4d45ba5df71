/*
 * Suspends on a String id; the Result, if successful, holds a non-null SearchRecord.
 */
package com.obdato.functional.search_business.domain.usecase

import com.obdato.functional.search_business.domain.model.SearchRecord

interface GetSearchRecordBySaveSearchIdUseCase {
    suspend fun getSearchRecordBySavedSearchId(savedSearchId: String): Result<SearchRecord>
}
