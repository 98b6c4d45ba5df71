/*
 * Two analytics events, one for a modal impression and one for a click, each carrying the same
 * tracking event model.
 */
package com.belvelix.leadform.sellers.claim_home_parity.domain.model

import com.belvelix.leadform.sellers.SellersAnalyticsBaseEvent

sealed class SellersClaimHomeParityAnalyticsEvent : SellersAnalyticsBaseEvent {

    data class SellersClaimHomeParityModalImpression(
        val eventModel: SellersClaimHomeParityTrackingEventModel
    ) : SellersClaimHomeParityAnalyticsEvent()

    data class SellersClaimHomeParityClick(
        val eventModel: SellersClaimHomeParityTrackingEventModel
    ) : SellersClaimHomeParityAnalyticsEvent()

}
