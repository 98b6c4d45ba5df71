/*
 * Lists the applied filter chips for the panel.
 */
package com.obdato.feature.search.presentation.model.states

import com.obdato.feature.search.presentation.model.ChipModel

data class AppliedFiltersPanelState(
    val chips: List<ChipModel> = emptyList()
) {
    /**
     * Set once at construction rather than computed by a getter.
     */
    val hasChips = chips.isNotEmpty()
}
