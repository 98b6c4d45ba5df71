/*
 * Contract for a stream of the search results page's view mode.
 */
package com.obdato.feature.search.domain.usecase

import com.obdato.functional.search_business.utils.SearchResultsPageViewMode
import kotlinx.coroutines.flow.Flow

interface SrpViewModeSource {
    fun observeViewMode(): Flow<SearchResultsPageViewMode>
}
