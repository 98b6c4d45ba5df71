/*
 * Turns each search-filters value from the injected use case into a list of applied-filter results
 * through the mapper, giving every subclass one shared observation pipeline.
 */
package com.obdato.feature.search.domain.usecase.quickfilters

import com.obdato.feature.search.domain.mapper.quickfilters.FiltersMappersResult
import com.obdato.feature.search.domain.mapper.quickfilters.SearchFiltersToAppliedFiltersMapper
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

/**
 * Базовый UseCase, который реализует логику "SearchFilters -> List<FiltersMappersResult>".
 *
 */
abstract class BaseGetAppliedFiltersUseCase(
    private val searchFiltersUseCase: GetSearchFiltersForAppliedFiltersUseCase,
    private val mapper: SearchFiltersToAppliedFiltersMapper
) {
    fun observeAppliedFilters(): Flow<List<FiltersMappersResult>> {
        // The mapper runs again on every emitted filters value, and nothing is cached between
        // emissions.
        return searchFiltersUseCase()
            .map { filters -> mapper.buildAppliedFilters(filters) }
    }
}
