/*
 * A singleton use case that reports an experiment exposure for the claim-entry-points flag. On
 * each call it looks up that flag's experiment data from the ExperimentationManager and passes it
 * to the exposure tracker.
 */
package com.belvelix.leadform.sellers.claim_home_parity.domain.internal

import com.belvelix.leadform.sellers.claim_home_parity.domain.usecase.TrackSellersClaimHomeParityExposureEventUseCase
import com.belvelix.legacyAnalytics.domain.TrackExpExposureUseCase
import com.belvelix.realtor.rdc_feature_flags.domain.ExperimentationManager
import com.belvelix.realtor.rdc_feature_flags.domain.models.SellersFeatureKeys
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class TrackSellersClaimHomeParityExposureEventUseCaseImpl @Inject constructor(
    private val experimentationManager: ExperimentationManager,
    private val trackExpExposureUseCase: TrackExpExposureUseCase,
) : TrackSellersClaimHomeParityExposureEventUseCase {

    override fun invoke() {
        // A null from getExperimentData means nothing is tracked. Otherwise each invoke sends one
        // exposure with the data as returned.
        experimentationManager.getExperimentData(SellersFeatureKeys.GOO2508_CLAIM_ENTRY_POINTS)?.let { experimentData ->
            trackExpExposureUseCase(experimentData)
        }
    }
}
