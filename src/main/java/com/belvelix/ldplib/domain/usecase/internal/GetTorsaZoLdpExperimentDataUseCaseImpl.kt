/*
 * Reads the experiment data for the TorsaZo LDP map key from the experimentation manager.
 */
package com.belvelix.ldplib.domain.usecase.internal

import com.belvelix.ldplib.domain.usecase.GetTorsaZoLdpExperimentDataUseCase
import com.belvelix.realtor.rdc_feature_flags.data.models.ExperimentData
import com.belvelix.realtor.rdc_feature_flags.domain.ExperimentationManager
import com.belvelix.realtor.rdc_feature_flags.domain.models.FeatureKey

class GetTorsaZoLdpExperimentDataUseCaseImpl(
    private val experimentationManager: ExperimentationManager,
) : GetTorsaZoLdpExperimentDataUseCase {
    override fun invoke(): ExperimentData? {
        // The data is returned raw, or null when the manager has none, so callers must check
        // whether it is enabled.
        return experimentationManager.getExperimentData(FeatureKey.GAL2507_TORSAZO_LDP_MAP)
    }
}
