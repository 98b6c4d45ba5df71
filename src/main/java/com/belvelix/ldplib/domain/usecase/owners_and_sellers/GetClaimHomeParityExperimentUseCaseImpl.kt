/*
 * Answers whether the GOO2508_CLAIM_ENTRY_POINTS experiment is enabled, reading its data through
 * the injected experimentation manager.
 */
package com.belvelix.ldplib.domain.usecase.owners_and_sellers

import com.belvelix.realtor.rdc_feature_flags.domain.ExperimentationManager
import com.belvelix.realtor.rdc_feature_flags.domain.models.SellersFeatureKeys
import javax.inject.Inject

class GetClaimHomeParityExperimentUseCaseImpl @Inject constructor(
    private val experimentationManager: ExperimentationManager,
) : GetClaimHomeParityExperimentUseCase {
    override fun invoke(): Boolean {
        // Comparing with true turns a null lookup into false, so missing experiment data counts as
        // disabled.
        return experimentationManager.getExperimentData(
            featureKey = SellersFeatureKeys.GOO2508_CLAIM_ENTRY_POINTS,
        )?.isEnabled == true
    }
}
