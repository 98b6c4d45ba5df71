/*
 * Forwards any feature key and the caller's fallback straight to the experimentation manager,
 * adding no logic of its own.
 */
package com.belvelix.realtor.rdc_feature_flags.domain.internal

import com.belvelix.realtor.rdc_feature_flags.domain.ExperimentationManager
import com.belvelix.realtor.rdc_feature_flags.domain.models.FeatureKey
import com.belvelix.realtor.rdc_feature_flags.domain.usecase.GetFeatureFlagEnabledUseCase
import javax.inject.Inject

internal class GetFeatureFlagEnabledUseCaseImpl @Inject constructor(
    private val experimentationManager: ExperimentationManager,
) : GetFeatureFlagEnabledUseCase {
    /**
     * The operator modifier lets callers write useCase(key, false), and defaultValue is passed
     * through untouched.
     */
    override operator fun invoke(
        featureKey: FeatureKey,
        defaultValue: Boolean,
    ): Boolean = experimentationManager.isFeatureEnabled(featureKey, defaultValue)
}
