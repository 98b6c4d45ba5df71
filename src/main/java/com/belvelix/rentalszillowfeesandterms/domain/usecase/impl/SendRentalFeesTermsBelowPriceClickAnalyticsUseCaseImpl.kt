/*
 * Sends one click event for the fees-and-terms link in the listing's property info section, using
 * the caller's event builder, the shared fees-and-terms click action and a fixed link name.
 */
package com.belvelix.rentalszillowfeesandterms.domain.usecase.impl

import com.belvelix.legacyAnalytics.AnalyticEventBuilder
import com.belvelix.realtor_core.network.tracking.enums.Action
import com.belvelix.rentalszillowfeesandterms.domain.usecase.SendRentalFeesTermsBelowPriceClickAnalyticsUseCase

class SendRentalFeesTermsBelowPriceClickAnalyticsUseCaseImpl : SendRentalFeesTermsBelowPriceClickAnalyticsUseCase {
    override operator fun invoke(eventBuilder: AnalyticEventBuilder) {
        // Both setters run before send(), so the event leaves with this action and link name
        // attached.
        eventBuilder
            .setAction(Action.RENTAL_ZILLOW_FEES_TERMS_CLICK)
            .setLinkName("for_rent:ldp:property_info:fees_and_terms_below_floorplans")
            .send()
    }
}
