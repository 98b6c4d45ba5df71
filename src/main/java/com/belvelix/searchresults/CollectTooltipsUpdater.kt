package com.belvelix.searchresults

import com.belvelix.realtor.rdc_marketing.marketingCommsService.model.PromotableTooltip

/**
 * Puts the collected tooltip into the map UI state.
 */
internal class CollectTooltipsUpdater(
    private val viewModel: SearchResultsMapViewModel
) {
    /**
     * A null tooltip is also written, which clears any tooltip already in the state.
     */
    suspend operator fun invoke(tooltip: PromotableTooltip?) {
        viewModel.updateUiState {
            it.copy(activeTooltip = tooltip)
        }
    }
}
