/*
 * Sends one click event when the show-more-details link of the fees-and-terms section is tapped,
 * tagging the caller's builder with the shared click action and a fixed link name.
 */
package com.belvelix.rentalszillowfeesandterms.domain.usecase.impl

import com.belvelix.legacyAnalytics.AnalyticEventBuilder
import com.belvelix.realtor_core.network.tracking.enums.Action
import com.belvelix.rentalszillowfeesandterms.domain.usecase.SendRentalFeesTermsSeeMoreClickAnalyticUseCase
import javax.inject.Inject

class SendRentalFeesTermsSeeMoreClickAnalyticUseCaseImpl @Inject constructor() : SendRentalFeesTermsSeeMoreClickAnalyticUseCase {
    override operator fun invoke(eventBuilder: AnalyticEventBuilder) {
        // This link name equals the modal trigger the subpage impression use case builds when its
        // floor-plan flag is false.
        eventBuilder.setAction(Action.RENTAL_ZILLOW_FEES_TERMS_CLICK)
            .setLinkName("for_rent:ldp:fees_and_terms:show_more_details")
            .send()
    }
}
