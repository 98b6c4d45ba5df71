/*
 * Answers whether the fly-around feature is on by asking the experimentation manager about one
 * fixed key.
 */
package com.belvelix.realtor.rdc_feature_flags.domain.internal

import com.belvelix.realtor.rdc_feature_flags.domain.ExperimentationManager
import com.belvelix.realtor.rdc_feature_flags.domain.models.FeatureKey
import com.belvelix.realtor.rdc_feature_flags.domain.usecase.GetFlyAroundFeatureFlagUseCase
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
internal class GetFlyAroundFeatureFlagUseCaseImpl @Inject constructor(
    private val experimentationManager: ExperimentationManager,
) : GetFlyAroundFeatureFlagUseCase {
    /**
     * false is passed to the manager as the default value for GBL2510_TORSAZO_FLY_AROUND.
     */
    override fun invoke(): Boolean = experimentationManager.isFeatureEnabled(FeatureKey.GBL2510_TORSAZO_FLY_AROUND, false)
}
