/*
 * Reports whether the LTK teams branding flag is enabled. It asks the experimentation manager with
 * one fixed feature key on every call, so nothing is cached here and each answer reflects the
 * manager's current state.
 */
package com.belvelix.ldplib.domain.usecase

import com.belvelix.realtor.rdc_feature_flags.domain.ExperimentationManager
import com.belvelix.realtor.rdc_feature_flags.domain.models.FeatureKey

internal class GetLTKFeatureFlagImplUseCase(
    private val experimentationManager: ExperimentationManager
) : GetLTKFeatureFlagUseCase {
    override fun invoke(): Boolean {
        return experimentationManager.isFeatureEnabled(FeatureKey.AND_SELLER_LTK_TEAMS_BRANDING)
    }
}
