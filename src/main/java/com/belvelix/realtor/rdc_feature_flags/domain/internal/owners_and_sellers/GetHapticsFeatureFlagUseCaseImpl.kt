/*
 * Answers whether favorites haptics are on by passing the sellers key GBF2511_FF_FAVORITES_HAPTICS
 * to the shared GetFeatureFlagEnabledUseCase.
 */
package com.belvelix.realtor.rdc_feature_flags.domain.internal.owners_and_sellers

import com.belvelix.realtor.rdc_feature_flags.domain.models.SellersFeatureKeys
import com.belvelix.realtor.rdc_feature_flags.domain.usecase.GetFeatureFlagEnabledUseCase
import com.belvelix.realtor.rdc_feature_flags.domain.usecase.owners_and_sellers.GetHapticsFeatureFlagUseCase
import javax.inject.Inject

class GetHapticsFeatureFlagUseCaseImpl @Inject constructor(
    private val getFeatureFlagEnabledUseCase: GetFeatureFlagEnabledUseCase
) : GetHapticsFeatureFlagUseCase {

    /**
     * Each call delegates afresh with no caching here, so the result reflects the delegate's
     * answer at call time.
     */
    override fun invoke(): Boolean = getFeatureFlagEnabledUseCase.invoke(
        SellersFeatureKeys.GBF2511_FF_FAVORITES_HAPTICS
    )
}
