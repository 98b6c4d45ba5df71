/*
 * Sends one click event for the email-property link in the fees-and-terms more-details view, by
 * tagging the caller's event builder with the shared click action and a fixed link name.
 */
package com.belvelix.rentalszillowfeesandterms.domain.usecase.impl

import com.belvelix.legacyAnalytics.AnalyticEventBuilder
import com.belvelix.realtor_core.network.tracking.enums.Action
import com.belvelix.rentalszillowfeesandterms.domain.usecase.SendRentalFeesTermsEmailClickAnalyticsUseCase
import javax.inject.Inject

class SendRentalFeesTermsEmailClickAnalyticsUseCaseImpl @Inject constructor() : SendRentalFeesTermsEmailClickAnalyticsUseCase {
    /**
     * Unlike the impression use cases, no modal fields are set here; only the action and link name
     * identify the event.
     */
    override fun invoke(eventBuilder: AnalyticEventBuilder) {
        eventBuilder
            .setAction(Action.RENTAL_ZILLOW_FEES_TERMS_CLICK)
            .setLinkName("for_rent:ldp:fees_and_terms:more_details:email_property")
            .send()
    }
}
