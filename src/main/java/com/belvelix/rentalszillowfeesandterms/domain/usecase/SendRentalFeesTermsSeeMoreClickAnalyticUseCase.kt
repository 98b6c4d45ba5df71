package com.belvelix.rentalszillowfeesandterms.domain.usecase

import com.belvelix.legacyAnalytics.AnalyticEventBuilder

/**
 * Sends one fees-and-terms click event; a new event builder is made for each call by default.
 */
interface SendRentalFeesTermsSeeMoreClickAnalyticUseCase {
    operator fun invoke(eventBuilder: AnalyticEventBuilder = AnalyticEventBuilder())
}
