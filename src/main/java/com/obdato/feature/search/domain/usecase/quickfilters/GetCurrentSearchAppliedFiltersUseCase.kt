package com.obdato.feature.search.domain.usecase.quickfilters

import com.obdato.feature.search.domain.mapper.quickfilters.FiltersMappersResult
import com.obdato.feature.search.domain.mapper.quickfilters.SearchFiltersToAppliedFiltersMapper
import kotlinx.coroutines.flow.Flow
import javax.inject.Inject

/**
 * Applied filters of the current search, built by [BaseGetAppliedFiltersUseCase]
 * with [SearchFiltersToAppliedFiltersMapper].
 */
class GetCurrentSearchAppliedFiltersUseCase @Inject constructor(
    useCase: GetSearchFiltersForAppliedFiltersUseCase,
    mapper: SearchFiltersToAppliedFiltersMapper,
) : BaseGetAppliedFiltersUseCase(useCase, mapper) {

    /**
     * This only delegates, so behaviour is exactly the base class observeAppliedFilters.
     */
    operator fun invoke(): Flow<List<FiltersMappersResult>> = observeAppliedFilters()
}
