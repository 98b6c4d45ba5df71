package com.belvelix.ldplib.domain.usecase

/**
 * Use case to get the feature flag value for minimizing the listing provider display in LDP.
 */
interface GetListingProviderMinimizeFeatureFlagUseCase {
    /**
     * Returns true when the minimized listing provider display is enabled.
     */
    operator fun invoke(): Boolean
}
