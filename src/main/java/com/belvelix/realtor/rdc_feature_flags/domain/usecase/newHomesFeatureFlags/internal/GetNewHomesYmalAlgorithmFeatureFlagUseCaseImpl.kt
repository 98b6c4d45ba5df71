/*
 * Answers the Ymal algorithm check through the shared GetFeatureFlagEnabledUseCase by passing one
 * fixed key. Internal visibility leaves only the public interface reachable from other modules.
 */
package com.belvelix.realtor.rdc_feature_flags.domain.usecase.newHomesFeatureFlags.internal

import com.belvelix.realtor.rdc_feature_flags.domain.models.NewHomesFeatureKeys
import com.belvelix.realtor.rdc_feature_flags.domain.usecase.GetFeatureFlagEnabledUseCase
import com.belvelix.realtor.rdc_feature_flags.domain.usecase.newHomesFeatureFlags.GetNewHomesYmalAlgorithmFeatureFlagUseCase
import javax.inject.Inject

internal class GetNewHomesYmalAlgorithmFeatureFlagUseCaseImpl @Inject constructor(
    private val getFeatureFlagEnabledUseCase: GetFeatureFlagEnabledUseCase
): GetNewHomesYmalAlgorithmFeatureFlagUseCase {
    override fun invoke(): Boolean {
        // The result is whatever the generic use case returns for this key, read again on every
        // call.
        return getFeatureFlagEnabledUseCase(NewHomesFeatureKeys.GNX2511_YMAL_ALGORITHM)
    }
}
