/*
 * Looks up one saved search by its id through one of two implementations of the same interface,
 * chosen by the migration flag. The flag is checked on every call, and the whole choice runs on
 * the supplied dispatcher.
 */
package com.obdato.functional.search_business.domain.internal

import com.belvelix.realtor.rdc_feature_flags.domain.usecase.saved_search.GetSavedSearchMigrationFeatureFlagUseCase
import com.obdato.functional.search_business.domain.model.SearchRecord
import com.obdato.functional.search_business.domain.usecase.GetSearchRecordBySaveSearchIdUseCase
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext

internal class AggregateGetSearchRecordBySaveSearchIdUseCaseImpl(
    private val default: GetSearchRecordBySaveSearchIdUseCase,
    private val backend: GetSearchRecordBySaveSearchIdUseCase,
    private val migrationFeatureFlag: GetSavedSearchMigrationFeatureFlagUseCase,
    private val dispatcher: CoroutineDispatcher
) : GetSearchRecordBySaveSearchIdUseCase {

    override suspend fun getSearchRecordBySavedSearchId(savedSearchId: String): Result<SearchRecord> = withContext(dispatcher) {
        // Only one source is asked. A failure Result from it is returned as it is and never
        // retried against the other.
        if (migrationFeatureFlag()) {
            backend.getSearchRecordBySavedSearchId(savedSearchId)
        } else {
            default.getSearchRecordBySavedSearchId(savedSearchId)
        }
    }
}
