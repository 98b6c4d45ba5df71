/*
 * Reads the listing-provider minimize experiment flag from the experimentation manager, passing
 * false as the second argument to isFeatureEnabled. The result is exposed through the invoke
 * operator, so callers use the use case like a function.
 */
package com.belvelix.ldplib.domain.usecase

import com.belvelix.realtor.rdc_feature_flags.domain.ExperimentationManager
import com.belvelix.realtor.rdc_feature_flags.domain.models.ConnectionsFeatureKeys

class GetListingProviderMinimizeFeatureFlagImplUseCase(
    private val experimentationManager: ExperimentationManager,
) : GetListingProviderMinimizeFeatureFlagUseCase {
    override fun invoke(): Boolean {
        return experimentationManager.isFeatureEnabled(
            ConnectionsFeatureKeys.GBL2511_LISTING_PROV_ANDROID,
            false
        )
    }
}
