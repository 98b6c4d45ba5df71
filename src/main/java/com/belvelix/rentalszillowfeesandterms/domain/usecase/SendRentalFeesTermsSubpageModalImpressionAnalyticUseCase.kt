package com.belvelix.rentalszillowfeesandterms.domain.usecase

import com.belvelix.legacyAnalytics.AnalyticEventBuilder

/**
 * Sends the impression of the fees-and-terms modal, opened from a floor plan or from the listing.
 */
interface SendRentalFeesTermsSubpageModalImpressionAnalyticUseCase {
    operator fun invoke(
        isFromFloorplan: Boolean,
        eventBuilder: AnalyticEventBuilder = AnalyticEventBuilder()
    )
}
