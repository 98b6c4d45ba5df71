/*
 * Exposes the filters part of the SearchManager state as a flow, emitting once for each state
 * emission.
 */
package com.obdato.feature.search.domain.usecase.quickfilters

import com.obdato.functional.search_business.domain.SearchManager
import com.obdato.functional.search_business.domain.model.SearchFilters
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map
import javax.inject.Inject

/** Live [SearchFilters] taken from the search input state of [SearchManager]. */
class GetCurrentSearchFiltersForAppliedFiltersUseCase @Inject constructor(
    private val searchManager: SearchManager,
) : GetSearchFiltersForAppliedFiltersUseCase {

    /**
     * map passes repeats through, so a state change outside the filters still re-emits the same
     * filters downstream.
     */
    override operator fun invoke(): Flow<SearchFilters> =
        searchManager.state.map { it.filters }
}
