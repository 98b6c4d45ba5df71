/*
 * Reads the mass lead count from the decoded experiment variables of the mass lead submission
 * feature key. It falls back to 2 when no count comes back.
 */
package com.belvelix.leadform.onetap.domain.internal

import com.belvelix.realtor.rdc_feature_flags.domain.ExperimentationManager
import com.belvelix.realtor.rdc_feature_flags.domain.models.RentalsFeatureKeys
import javax.inject.Inject

class GetMassLeadCountUseCaseImpl @Inject constructor(
    private val experimentationManager: ExperimentationManager
) : GetMassLeadCountUseCase {
    override fun invoke(): Int {
        val key = RentalsFeatureKeys.AND_RENTALS_FF_MASS_LEAD_SUBMISSION
        return experimentationManager.getDecodedVariables(key, null, MassLeadExperimentConfig::class.java)?.massListingCount
            ?: DEFAULT_COUNT
    }

    companion object {
        private const val DEFAULT_COUNT = 2
    }
}
