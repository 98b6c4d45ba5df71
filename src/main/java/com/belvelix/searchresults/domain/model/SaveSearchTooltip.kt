/*
 * Defines the save-search tooltip as a PromotableTooltip with a fixed message, passing 0 where
 * ClaimHomeTooltip passes 1.
 */
package com.belvelix.searchresults.domain.model

import com.belvelix.realtor.rdc_marketing.marketingCommsService.model.PromotableTooltip

/**
 * Tooltip shown to encourage users to save their search.
 */
data class SaveSearchTooltip(
    private val id: String = TOOLTIP_ID
) : PromotableTooltip(
    id,
    TOOLTIP_MESSAGE,
    0
) {
    companion object {
        /**
         * EnqueueSrpTooltipsUseCase builds it with this default id.
         */
        const val TOOLTIP_ID = "srp_save_search_tooltip"
        private const val TOOLTIP_MESSAGE = "Save this search to get updates"
    }
}
