/*
 * Sends one click event for the fees-and-terms link placed below the floor plans, through the
 * caller's builder with the shared click action. Its link name differs from the property-info
 * variant only in the section segment before the final part.
 */
package com.belvelix.rentalszillowfeesandterms.domain.usecase.impl

import com.belvelix.legacyAnalytics.AnalyticEventBuilder
import com.belvelix.realtor_core.network.tracking.enums.Action
import com.belvelix.rentalszillowfeesandterms.domain.usecase.SendRentalFeesTermsFloorPlanBelowPriceClickAnalyticsUseCase
import javax.inject.Inject

internal class SendRentalFeesTermsFloorPlanBelowPriceClickAnalyticsUseCaseImpl @Inject constructor() : SendRentalFeesTermsFloorPlanBelowPriceClickAnalyticsUseCase {
    /**
     * The builder is configured and sent in a single chain, and nothing is returned to the caller.
     */
    override operator fun invoke(eventBuilder: AnalyticEventBuilder) {
        eventBuilder
            .setAction(Action.RENTAL_ZILLOW_FEES_TERMS_CLICK)
            .setLinkName("for_rent:ldp:floorplans:fees_and_terms_below_floorplans")
            .send()
    }
}
