/*
 * Sends a modal impression for the fees-and-terms more-details modal, with a trigger string that
 * records whether the modal was opened from the floor-plan lead form or from the show-more-details
 * link.
 */
package com.belvelix.rentalszillowfeesandterms.domain.usecase.impl

import com.belvelix.legacyAnalytics.AnalyticEventBuilder
import com.belvelix.realtor_core.network.tracking.enums.Action
import com.belvelix.rentalszillowfeesandterms.domain.usecase.SendRentalFeesTermsSubpageModalImpressionAnalyticUseCase
import javax.inject.Inject

class SendRentalFeesTermsSubpageModalImpressionAnalyticUseCaseImpl @Inject constructor() : SendRentalFeesTermsSubpageModalImpressionAnalyticUseCase {
    override operator fun invoke(
        isFromFloorplan: Boolean,
        eventBuilder: AnalyticEventBuilder
    ) {
        // The two conditionals are mutually exclusive: true gives
        // "for_rent:ldp:floorplan_lead_form:fees_and_terms", false gives
        // "for_rent:ldp:fees_and_terms:show_more_details".
        val modalTrigger =
            "for_rent:ldp" + (if (isFromFloorplan) ":floorplan_lead_form" else "") + ":fees_and_terms" + (if (!isFromFloorplan) ":show_more_details" else "")
        // The modal name stays the same for both triggers; only the trigger tells the two entry
        // points apart.
        eventBuilder
            .setAction(Action.RENTAL_ZILLOW_FEES_TERMS_IMPRESSION_MODAL)
            .setModalTrigger(modalTrigger)
            .setModalName("fees_and_terms:more_details")
            .send()
    }
}
