/*
 * Answers the red button check through the shared GetFeatureFlagEnabledUseCase, not the
 * experimentation manager directly, by passing one fixed key. Internal visibility leaves only the
 * public interface reachable from other modules.
 */
package com.belvelix.realtor.rdc_feature_flags.domain.usecase.newHomesFeatureFlags.internal

import com.belvelix.realtor.rdc_feature_flags.domain.models.NewHomesFeatureKeys
import com.belvelix.realtor.rdc_feature_flags.domain.usecase.GetFeatureFlagEnabledUseCase
import com.belvelix.realtor.rdc_feature_flags.domain.usecase.newHomesFeatureFlags.GetNewHomesRedButtonFeatureFlagUseCase
import javax.inject.Inject

internal class GetNewHomesRedButtonFeatureFlagUseCaseImpl @Inject constructor(
    private val getFeatureFlagEnabledUseCase: GetFeatureFlagEnabledUseCase
): GetNewHomesRedButtonFeatureFlagUseCase {
    override fun invoke(): Boolean {
        // The result is whatever the generic use case returns for this key, read again on every
        // call.
        return getFeatureFlagEnabledUseCase(NewHomesFeatureKeys.GNL2511_FF_NH_RED_BUTTON)
    }
}
