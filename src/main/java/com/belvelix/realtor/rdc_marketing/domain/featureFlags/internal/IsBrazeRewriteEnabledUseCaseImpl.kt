/*
 * Answers whether the Braze rewrite is on by passing one fixed platform feature key to the shared
 * feature-flag use case, adding no caching or default of its own.
 */
package com.belvelix.realtor.rdc_marketing.domain.featureFlags.internal

import com.belvelix.realtor.rdc_feature_flags.domain.models.PlatformFeatureKeys
import com.belvelix.realtor.rdc_feature_flags.domain.usecase.GetFeatureFlagEnabledUseCase
import com.belvelix.realtor.rdc_marketing.domain.featureFlags.IsBrazeRewriteEnabledUseCase
import javax.inject.Inject

/**
 * Default implementation that reads the Braze rewrite feature flag via [getFeatureFlagEnabledUseCase].
 */
class IsBrazeRewriteEnabledUseCaseImpl @Inject constructor(
    private val getFeatureFlagEnabledUseCase: GetFeatureFlagEnabledUseCase
) : IsBrazeRewriteEnabledUseCase {

    override fun invoke(): Boolean {
        // No result is kept here; every call asks getFeatureFlagEnabledUseCase again.
        return getFeatureFlagEnabledUseCase.invoke(PlatformFeatureKeys.GAA2509_FFBRAZE_FROM_RDCMARKETING)
    }
}
