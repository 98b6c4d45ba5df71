/*
 * Reports whether the map configuration endpoint flag is on, giving the manager false as the
 * fallback for this key.
 */
package com.belvelix.realtor.rdc_feature_flags.domain.internal

import com.belvelix.realtor.rdc_feature_flags.domain.ExperimentationManager
import com.belvelix.realtor.rdc_feature_flags.domain.models.FeatureKey
import com.belvelix.realtor.rdc_feature_flags.domain.usecase.GetMapConfigFeatureFlagUseCase
import javax.inject.Inject

internal class GetMapConfigFeatureFlagUseCaseImpl @Inject constructor(
    private val experimentationManager: ExperimentationManager,
) : GetMapConfigFeatureFlagUseCase {
    override fun invoke(): Boolean = experimentationManager.isFeatureEnabled(FeatureKey.GAF2503_FF_TOP_HAP_CONFIG_ENDPOINT, false)
}
