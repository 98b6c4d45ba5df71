package com.obdato.feature.search.presentation.model.states

/**
 * With the default, a fresh state offers no sort options at all.
 */
data class SortOptionsUiState(
    val sortOptions: List<SortOption> = emptyList()
)
