package com.belvelix.leadform.sellers.claim_home_parity.domain.models

/**
 * Where a claim-home flow was started from, with the analytics values its events carry.
 * Callers pass it around and look it up by name (valueOf); none names a constant.
 */
enum class ClaimHomeParitySource(val analyticsData: SellersClaimHomeParityTrackingEventModel) {
    ;
}
