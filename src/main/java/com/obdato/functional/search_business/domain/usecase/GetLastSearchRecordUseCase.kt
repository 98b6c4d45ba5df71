package com.obdato.functional.search_business.domain.usecase

import com.obdato.functional.search_business.domain.model.SearchRecord

/**
 * The result may hold null, so callers must check it before use.
 */
interface GetLastSearchRecordUseCase {
    suspend fun getLastSearchRecord(): Result<SearchRecord?>
}
