/*
 * Display model for one AI search filter chip, with its text and chip data.
 */
package com.obdato.feature.search.presentation.model.searchFilters

import com.belvelix.realtor.common.ui.components.model.UiText
import com.obdato.feature.search.presentation.model.ChipModel

data class AiSearchFilterUiModel(
    val isUnmatched: Boolean = false,
    val text: UiText,
    val chipModel: ChipModel
) {
    /**
     * Recomputed on each read; isUnmatched selects the unmatched-term key over the match-capsule
     * key.
     */
    val labelKey: String
        get() = if (isUnmatched) "ai_search_unmatched_term_label" else "ai_search_filterChip_match_capsule"
}
