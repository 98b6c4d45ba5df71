/*
 * Declares an invoke operator taking an optional tab, modal flag and event builder, all defaulted.
 */
package com.belvelix.rentalszillowfeesandterms.domain.usecase

import com.belvelix.legacyAnalytics.AnalyticEventBuilder

interface SendRentalFeesTermsUnitClickAnalyticUseCase {
    operator fun invoke(
        tab: String? = null,
        isInModal: Boolean = false,
        eventBuilder: AnalyticEventBuilder = AnalyticEventBuilder()
    )
}
