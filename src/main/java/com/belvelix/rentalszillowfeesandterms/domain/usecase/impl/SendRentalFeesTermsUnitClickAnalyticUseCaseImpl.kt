/*
 * Sends one click event for a unit dropdown in the fees-and-terms floor-plan list, using the same
 * tab-label handling and modal segment as the tab click use case but a dropdown-prefixed suffix.
 */
package com.belvelix.rentalszillowfeesandterms.domain.usecase.impl

import com.belvelix.legacyAnalytics.AnalyticEventBuilder
import com.belvelix.realtor_core.network.tracking.enums.Action
import com.belvelix.rentalszillowfeesandterms.domain.usecase.SendRentalFeesTermsUnitClickAnalyticUseCase
import javax.inject.Inject

class SendRentalFeesTermsUnitClickAnalyticUseCaseImpl @Inject constructor() : SendRentalFeesTermsUnitClickAnalyticUseCase {
    override operator fun invoke(tab: String?, isInModal: Boolean, eventBuilder: AnalyticEventBuilder) {
        val inModal = if (isInModal) ":more_details" else ""
        // A null tab falls back to "all"; otherwise spaces become underscores and the text is
        // lowercased.
        val tabName =
            tab?.replace(' ', '_')?.lowercase() ?: "all"

        // Outside the modal, tab "Studio" gives
        // "for_rent:ldp:fees_and_terms:floorplans:dropdown_studio".
        val linkName =
            "for_rent:ldp:fees_and_terms" + inModal + ":floorplans" + ":dropdown_" + tabName

        eventBuilder
            .setAction(Action.RENTAL_ZILLOW_FEES_TERMS_CLICK)
            .setLinkName(linkName)
            .send()
    }
}
