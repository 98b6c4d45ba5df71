/*
 * Wraps the sort options list for display, which is empty by default.
 */
package com.obdato.feature.search.presentation.model.states

import com.obdato.feature.search.presentation.model.SortOptionsModel

data class SortOptionsUiState(
    val sortOptions: List<SortOptionsModel> = emptyList()
)
