package com.belvelix.searchresults.domain.model

import com.belvelix.realtor.rdc_marketing.marketingCommsService.model.PromotableTooltip

/**
 * Tooltip shown to encourage users to claim their home.
 */
data class ClaimHomeTooltip(
    private val id: String = TOOLTIP_ID
) : PromotableTooltip(
    id,
    TOOLTIP_MESSAGE,
    1
) {
    companion object {
        /**
         * Default id, so two instances built without arguments compare equal as data classes.
         */
        const val TOOLTIP_ID = "srp_claim_home_tooltip"
        private const val TOOLTIP_MESSAGE = "Claim your home"
    }
}
