package com.belvelix.realtor.rdc_marketing.domain.featureFlags

/**
 * Domain use case that exposes whether the Braze rewrite feature flag is enabled.
 */
interface IsBrazeRewriteEnabledUseCase {
    /**
     * Returns true if the feature flag is enabled.
     *
     * @return Boolean value of the feature flag.
     */
    operator fun invoke(): Boolean
}
