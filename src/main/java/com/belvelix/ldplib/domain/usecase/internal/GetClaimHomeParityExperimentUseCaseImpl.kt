/*
 * Decides whether the claim home parity experiment is on, using one experiment key from the
 * experimentation manager.
 */
package com.belvelix.ldplib.domain.usecase.internal

import com.belvelix.ldplib.domain.usecase.GetClaimHomeParityExperimentUseCase
import com.belvelix.realtor.rdc_feature_flags.domain.ExperimentationManager
import com.belvelix.realtor.rdc_feature_flags.domain.models.SellersFeatureKeys

class GetClaimHomeParityExperimentUseCaseImpl(
    private val experimentationManager: ExperimentationManager,
) : GetClaimHomeParityExperimentUseCase {
    override fun invoke(): Boolean {
        // Missing experiment data or a null isEnabled both give false, so only an explicit true
        // turns it on.
        return experimentationManager.getExperimentData(SellersFeatureKeys.GOO2508_CLAIM_ENTRY_POINTS)?.isEnabled == true
    }
}
