/*
 * Snapshot of AI search screen state; by default AI search is unavailable, nothing is loading, and
 * no filters or discovery row are present.
 */
package com.obdato.feature.search.presentation.model.states

import com.obdato.feature.search.presentation.model.AiSearchDiscoveryRowUiModel
import com.obdato.feature.search.presentation.model.searchFilters.AiSearchFilterUiModel
import com.obdato.functional.search_business.domain.model.SearchFilters

data class AiSearchUiState(
    val isAiSearchAvailable: Boolean = false,
    val searchFilters: SearchFilters? = null,
    val isLoading: Boolean = false,
    val discoveryCardDismissed: Boolean = false,
    val discoveryRowModel: AiSearchDiscoveryRowUiModel? = null,
    val aiFilters: List<AiSearchFilterUiModel>? = null,
    val lastValidLocationTitle: String? = null
)
