package com.belvelix.rentalszillowfeesandterms.domain.usecase

import com.belvelix.legacyAnalytics.AnalyticEventBuilder

/**
 * Sends the impression of the rent price tooltip shown on the given page.
 */
interface SendRentalFeesTermsToolTipModalImpressionAnalyticUseCase {
    fun trackTooltipImpression(
        pageName: String,
        eventBuilder: AnalyticEventBuilder = AnalyticEventBuilder()
    )
}
