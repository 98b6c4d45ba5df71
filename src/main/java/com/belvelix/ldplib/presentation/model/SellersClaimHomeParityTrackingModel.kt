/*
 * Pairs a property id with an optional claim-home-parity source for tracking.
 */
package com.belvelix.ldplib.presentation.model

import com.belvelix.leadform.sellers.claim_home_parity.domain.models.ClaimHomeParitySource

data class SellersClaimHomeParityTrackingModel(
    val propertyId: String,
    val claimHomeParitySource: ClaimHomeParitySource?,
)
