/*
 * Sends one click event for a floor-plan tab in the fees-and-terms section, building the link name
 * from the tab label and whether the section is shown inside the more-details modal.
 */
package com.belvelix.rentalszillowfeesandterms.domain.usecase.impl

import com.belvelix.legacyAnalytics.AnalyticEventBuilder
import com.belvelix.realtor_core.network.tracking.enums.Action
import com.belvelix.rentalszillowfeesandterms.domain.usecase.SendRentalFeesTermsTabClickAnalyticUseCase
import javax.inject.Inject

class SendRentalFeesTermsTabClickAnalyticUseCaseImpl @Inject constructor() : SendRentalFeesTermsTabClickAnalyticUseCase {
    override operator fun invoke(tab: String?, isInModal: Boolean, eventBuilder: AnalyticEventBuilder) {
        val inModal = if (isInModal) ":more_details" else ""
        // A null tab maps to "all"; otherwise spaces become underscores and the text is
        // lowercased, so "2 Beds" becomes "2_beds".
        val tabName =
            tab?.replace(' ', '_')?.lowercase() ?: "all"

        // With "2 Beds" inside the modal the result is
        // "for_rent:ldp:fees_and_terms:more_details:floorplans:2_beds_tab".
        val linkName =
            "for_rent:ldp:fees_and_terms" + inModal + ":floorplans" + ":" + tabName + "_tab"

        eventBuilder
            .setAction(Action.RENTAL_ZILLOW_FEES_TERMS_CLICK)
            .setLinkName(linkName)
            .send()
    }
}
