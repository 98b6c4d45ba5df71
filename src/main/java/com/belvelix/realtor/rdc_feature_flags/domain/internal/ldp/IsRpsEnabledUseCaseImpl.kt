/*
 * Answers a single Boolean for the LDP key GBL2605_FF_RPS_BADGING. It delegates to the shared
 * GetFeatureFlagEnabledUseCase rather than calling the experimentation manager directly.
 */
package com.belvelix.realtor.rdc_feature_flags.domain.internal.ldp

import com.belvelix.realtor.rdc_feature_flags.domain.models.LdpFeatureKeys
import com.belvelix.realtor.rdc_feature_flags.domain.usecase.GetFeatureFlagEnabledUseCase
import com.belvelix.realtor.rdc_feature_flags.domain.usecase.ldp.IsRpsEnabledUseCase
import javax.inject.Inject

class IsRpsEnabledUseCaseImpl @Inject constructor(
    private val getFeatureFlagEnabledUseCase: GetFeatureFlagEnabledUseCase
) : IsRpsEnabledUseCase {

    /**
     * Nothing is cached in this class, so each invoke performs a fresh lookup through the
     * delegate.
     */
    override fun invoke(): Boolean = getFeatureFlagEnabledUseCase.invoke(
        LdpFeatureKeys.GBL2605_FF_RPS_BADGING
    )
}
