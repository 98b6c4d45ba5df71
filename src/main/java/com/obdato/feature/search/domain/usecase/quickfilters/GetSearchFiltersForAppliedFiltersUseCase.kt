package com.obdato.feature.search.domain.usecase.quickfilters

import com.obdato.functional.search_business.domain.model.SearchFilters
import kotlinx.coroutines.flow.Flow

/**
 * Source of the [SearchFilters] that applied-filter chips are built from.
 */
fun interface GetSearchFiltersForAppliedFiltersUseCase {
    /**
     * As a fun interface it can be given as a lambda, for example a fixed flow in tests.
     */
    operator fun invoke(): Flow<SearchFilters>
}
