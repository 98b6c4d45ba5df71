/*
 * Sends one click event for the fees-and-terms link inside the floor-plan lead form, through the
 * caller's builder with the shared click action and a fixed link name.
 */
package com.belvelix.rentalszillowfeesandterms.domain.usecase.impl

import com.belvelix.legacyAnalytics.AnalyticEventBuilder
import com.belvelix.realtor_core.network.tracking.enums.Action
import com.belvelix.rentalszillowfeesandterms.domain.usecase.SendRentalFeesTermsSeeMoreFromFloorPlanClickAnalyticUseCase

class SendRentalFeesTermsSeeMoreFromFloorPlanClickAnalyticUseCaseImpl : SendRentalFeesTermsSeeMoreFromFloorPlanClickAnalyticUseCase {
    override operator fun invoke(eventBuilder: AnalyticEventBuilder) {
        // This link name matches the subpage impression use case's modal trigger when its
        // floor-plan flag is true.
        eventBuilder
            .setAction(Action.RENTAL_ZILLOW_FEES_TERMS_CLICK)
            .setLinkName("for_rent:ldp:floorplan_lead_form:fees_and_terms")
            .send()
    }
}
