/*
 * Both variants wrap the same tracking model, so a handler tells a claim-home event from a click
 * only by its type while reading identical fields.
 */
package com.belvelix.leadform.sellers.claim_home_parity.domain.models

import com.belvelix.leadform.sellers.SellersAnalyticsBaseEvent

//Event model for the Sellers ClaimHome parity experiment.
sealed class SellersClaimHomeParityAnalyticsEvent: SellersAnalyticsBaseEvent {
    data class SellersClaimHomeParityClaimHome(val eventModel: SellersClaimHomeParityTrackingEventModel) : SellersClaimHomeParityAnalyticsEvent()
    data class SellersClaimHomeParityClick(val eventModel: SellersClaimHomeParityTrackingEventModel) : SellersClaimHomeParityAnalyticsEvent()
}
