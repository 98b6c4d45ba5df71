/*
 * Creates a saved search through one of two implementations, picked on each call by a saved-search
 * migration feature flag.
 */
package com.obdato.functional.search_business.domain.internal

import com.belvelix.realtor.rdc_feature_flags.domain.usecase.saved_search.GetSavedSearchMigrationFeatureFlagUseCase
import com.obdato.functional.search_business.domain.model.SearchInput
import com.obdato.functional.search_business.domain.usecase.CreateSavedSearchUseCase
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext

internal class AggregateCreateSavedSearchUseCaseImpl(
    private val default: CreateSavedSearchUseCase,
    private val backend: CreateSavedSearchUseCase,
    private val migrationFeatureFlag: GetSavedSearchMigrationFeatureFlagUseCase,
    private val dispatcher: CoroutineDispatcher
) : CreateSavedSearchUseCase {

    /**
     * Both the flag read and the creation run on the injected dispatcher, so the caller's context
     * does not matter.
     */
    override suspend fun createSavedSearch(searchInput: SearchInput) = withContext(dispatcher) {
        // The flag is read on every call rather than cached, so a change takes effect for the next
        // saved search.
        val useCase = if (migrationFeatureFlag.invoke())
            backend
        else
            default
        useCase.createSavedSearch(searchInput)
    }
}
