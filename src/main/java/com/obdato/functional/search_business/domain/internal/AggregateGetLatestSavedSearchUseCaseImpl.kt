/*
 * Routes a request for the latest saved searches to one of two implementations of the same
 * interface, choosing by the migration flag. The flag is read afresh on each call inside the given
 * dispatcher.
 */
package com.obdato.functional.search_business.domain.internal

import com.belvelix.realtor.rdc_feature_flags.domain.usecase.saved_search.GetSavedSearchMigrationFeatureFlagUseCase
import com.obdato.functional.search_business.domain.model.SearchRecord
import com.obdato.functional.search_business.domain.usecase.GetLatestSavedSearchUseCase
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext

internal class AggregateGetLatestSavedSearchUseCaseImpl(
    private val default: GetLatestSavedSearchUseCase,
    private val backend: GetLatestSavedSearchUseCase,
    private val migrationFeatureFlag: GetSavedSearchMigrationFeatureFlagUseCase,
    private val dispatcher: CoroutineDispatcher
) : GetLatestSavedSearchUseCase {
    override suspend fun getLatestSavedSearches(limit: Int): Result<List<SearchRecord>> {
        return withContext(dispatcher) {
            // True selects backend and false selects default. The limit and the returned Result
            // pass through untouched, with no fallback to the other source on failure.
            if (migrationFeatureFlag()) {
                backend.getLatestSavedSearches(limit)
            } else {
                default.getLatestSavedSearches(limit)
            }
        }
    }
}
