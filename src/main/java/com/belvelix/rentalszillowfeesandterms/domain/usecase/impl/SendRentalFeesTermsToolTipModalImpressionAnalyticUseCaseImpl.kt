/*
 * Sends a modal impression for the rent price info tooltip, with a trigger string that embeds the
 * page name supplied by the caller.
 */
package com.belvelix.rentalszillowfeesandterms.domain.usecase.impl

import com.belvelix.legacyAnalytics.AnalyticEventBuilder
import com.belvelix.realtor_core.network.tracking.enums.Action
import com.belvelix.rentalszillowfeesandterms.domain.usecase.SendRentalFeesTermsToolTipModalImpressionAnalyticUseCase
import javax.inject.Inject

class SendRentalFeesTermsToolTipModalImpressionAnalyticUseCaseImpl @Inject constructor() : SendRentalFeesTermsToolTipModalImpressionAnalyticUseCase {
    override fun trackTooltipImpression(pageName: String, eventBuilder: AnalyticEventBuilder) {
        // The page name is inserted with no trimming or case change, so "ldp" yields
        // "for_rent:ldp:property_info:price:info".
        val modalTrigger = "for_rent:" + pageName + ":property_info:price:info"
        eventBuilder
            .setAction(Action.RENTAL_ZILLOW_FEES_TERMS_IMPRESSION_MODAL)
            .setModalTrigger(modalTrigger)
            .setModalName("rent_price_info_tooltip")
            .send()
    }
}
