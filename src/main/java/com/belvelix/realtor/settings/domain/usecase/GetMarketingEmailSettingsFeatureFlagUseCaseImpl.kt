/*
 * Reports the marketing email settings flag by asking GetFeatureFlagEnabledUseCase about
 * FeatureKey.GXX2507_FFNOTIF_SETTINGS_UPDATE, with false as the second argument; the key comes
 * from FeatureKey rather than UaFeatureKeys.
 */
package com.belvelix.realtor.settings.domain.usecase

import com.belvelix.realtor.rdc_feature_flags.domain.models.FeatureKey
import com.belvelix.realtor.rdc_feature_flags.domain.usecase.GetFeatureFlagEnabledUseCase
import javax.inject.Inject

class GetMarketingEmailSettingsFeatureFlagUseCaseImpl @Inject constructor(
    private val getFeatureFlagEnabledUseCase: GetFeatureFlagEnabledUseCase,
) : GetMarketingEmailSettingsFeatureFlagUseCase {
    /**
     * Nothing is cached, so each call queries the flag again.
     */
    override operator fun invoke(): Boolean =
        getFeatureFlagEnabledUseCase(
            FeatureKey.GXX2507_FFNOTIF_SETTINGS_UPDATE,
            false
        )
}
