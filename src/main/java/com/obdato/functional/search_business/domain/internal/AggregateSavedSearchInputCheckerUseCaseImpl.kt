/*
 * Routes each saved-search input check to the backend checker while the migration feature flag
 * reports true, and otherwise to the default checker. The chosen checker's Result is returned
 * unchanged.
 */
package com.obdato.functional.search_business.domain.internal

import com.belvelix.realtor.rdc_feature_flags.domain.usecase.saved_search.GetSavedSearchMigrationFeatureFlagUseCase
import com.obdato.functional.search_business.domain.model.SearchInput
import com.obdato.functional.search_business.domain.usecase.SavedSearchInputCheckerUseCase
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext

class AggregateSavedSearchInputCheckerUseCaseImpl(
    private val default: SavedSearchInputCheckerUseCase,
    private val backend: SavedSearchInputCheckerUseCase,
    private val migrationFeatureFlag: GetSavedSearchMigrationFeatureFlagUseCase,
    private val dispatcher: CoroutineDispatcher
) : SavedSearchInputCheckerUseCase {
    override suspend fun check(searchInput: SearchInput): Result<Boolean> {
        return withContext(dispatcher) {
            // The flag is read on every call, inside the supplied dispatcher, so a flipped flag
            // applies from the next check.
            val migrationInProgress = migrationFeatureFlag()
            if (migrationInProgress) {
                backend.check(searchInput)
            } else {
                default.check(searchInput)
            }
        }
    }
}
