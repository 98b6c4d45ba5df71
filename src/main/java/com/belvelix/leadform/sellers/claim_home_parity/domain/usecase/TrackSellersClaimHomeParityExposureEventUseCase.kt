/*
 * Contract for a parameterless operation that callers run with invoke syntax and that returns
 * Unit.
 */
package com.belvelix.leadform.sellers.claim_home_parity.domain.usecase

interface TrackSellersClaimHomeParityExposureEventUseCase {
    operator fun invoke()
}
