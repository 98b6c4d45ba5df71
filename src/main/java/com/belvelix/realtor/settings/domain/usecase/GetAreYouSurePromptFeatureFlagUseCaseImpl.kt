/*
 * Reports whether the are-you-sure prompt flag is on by asking GetFeatureFlagEnabledUseCase about
 * UaFeatureKeys.GXX2512_FF_ARE_YOU_SURE_PROMPT, with false as the second argument.
 */
package com.belvelix.realtor.settings.domain.usecase

import com.belvelix.realtor.rdc_feature_flags.domain.models.UaFeatureKeys
import com.belvelix.realtor.rdc_feature_flags.domain.usecase.GetFeatureFlagEnabledUseCase
import javax.inject.Inject

class GetAreYouSurePromptFeatureFlagUseCaseImpl @Inject constructor(
    private val getFeatureFlagEnabledUseCase: GetFeatureFlagEnabledUseCase,
) : GetAreYouSurePromptFeatureFlagUseCase {
    /**
     * Nothing is cached, so each call queries the flag again.
     */
    override operator fun invoke(): Boolean =
        getFeatureFlagEnabledUseCase(
            UaFeatureKeys.GXX2512_FF_ARE_YOU_SURE_PROMPT,
            false
        )
}
