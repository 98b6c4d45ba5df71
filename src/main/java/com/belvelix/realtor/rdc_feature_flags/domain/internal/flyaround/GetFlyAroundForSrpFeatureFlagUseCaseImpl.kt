/*
 * Combines two feature keys from the experimentation manager into one Boolean for the fly-around
 * on SRP. The result is true only when both keys report enabled.
 */
package com.belvelix.realtor.rdc_feature_flags.domain.internal.flyaround

import com.belvelix.realtor.rdc_feature_flags.domain.ExperimentationManager
import com.belvelix.realtor.rdc_feature_flags.domain.models.FeatureKey
import com.belvelix.realtor.rdc_feature_flags.domain.usecase.flyaround.GetFlyAroundForSrpFeatureFlagUseCase
import javax.inject.Inject

class GetFlyAroundForSrpFeatureFlagUseCaseImpl @Inject constructor(
    private val experimentationManager: ExperimentationManager
) : GetFlyAroundForSrpFeatureFlagUseCase {

    override fun invoke(): Boolean {
        val isGbl2510Enabled = experimentationManager.isFeatureEnabled(
            FeatureKey.GBL2510_TORSAZO_FLY_AROUND,
            false
        )

        val isGbs2511Enabled = experimentationManager.isFeatureEnabled(
            FeatureKey.GBS2511_FFTOPHAP_FLY_AROUND,
            false
        )

        // Both lookups are stored in vals before the AND, so every call queries the manager twice
        // even when the first key is off. For example, true and false gives false.
        return isGbl2510Enabled && isGbs2511Enabled
    }
}
