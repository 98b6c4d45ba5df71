package com.belvelix.realtor.rdc_feature_flags.domain.usecase

import com.belvelix.realtor.rdc_feature_flags.domain.models.FeatureKey

interface GetFeatureFlagEnabledUseCase {
    /**
     * True if the flag named by featureKey is on, else defaultValue when it has no setting.
     */
    operator fun invoke(featureKey: FeatureKey, defaultValue: Boolean = false): Boolean
}
