/*
 * Contract for loading the next page of search results after an initial result and pages already
 * appended, returning a stream of success or failure outcomes that carry the merged list and
 * cards.
 */
package com.obdato.feature.search.domain.usecase

import com.obdato.feature.search.presentation.model.pagination.PaginateSrpListResult
import com.obdato.functional.search_business.domain.model.PropertyCardEventResultState
import com.obdato.functional.search_business.domain.model.SearchProperty
import com.obdato.functional.search_business.domain.model.SearchResult
import kotlinx.coroutines.flow.Flow

interface PaginateSrpListUseCase {
    fun paginate(
        initial: SearchResult,
        previouslyAppended: List<SearchProperty>,
        eventResultState: PropertyCardEventResultState,
        isUserConnectedToRmnAgent: Boolean,
    ): Flow<Result<PaginateSrpListResult>>
}
