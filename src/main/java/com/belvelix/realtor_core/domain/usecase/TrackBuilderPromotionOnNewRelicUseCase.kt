package com.belvelix.realtor_core.domain.usecase

/**
 * Records that a builder promotion was shown at a placement.
 */
interface TrackBuilderPromotionOnNewRelicUseCase {
    operator fun invoke(placement: String, promotion: String)
}
