package com.obdato.feature.search.presentation.ui.dialog.autocompleteScreen

import com.obdato.feature.search.presentation.model.searchFilters.AiSearchFilterUiModel

/**
 * The filters detected from the typed AI search text, one chip each, in the order given.
 */
data class AiSearchSectionModel(
    val aiFilters: List<AiSearchFilterUiModel>,
)
