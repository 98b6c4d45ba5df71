/*
 * Answers whether RPS badging is on for sellers by passing GOX2603_FFRPS_BADGING_RCS to the shared
 * GetFeatureFlagEnabledUseCase.
 */
package com.belvelix.realtor.rdc_feature_flags.domain.internal.owners_and_sellers

import com.belvelix.realtor.rdc_feature_flags.domain.models.SellersFeatureKeys
import com.belvelix.realtor.rdc_feature_flags.domain.usecase.GetFeatureFlagEnabledUseCase
import com.belvelix.realtor.rdc_feature_flags.domain.usecase.owners_and_sellers.GetRpsBadgingFeatureFlagUseCase
import javax.inject.Inject

class GetRpsBadgingFeatureFlagUseCaseImpl @Inject constructor(
    private val getFeatureFlagEnabledUseCase: GetFeatureFlagEnabledUseCase
) : GetRpsBadgingFeatureFlagUseCase {

    /**
     * This key differs from the GBL2605 key read by IsRpsEnabledUseCaseImpl, so the two RPS checks
     * can return different values.
     */
    override fun invoke(): Boolean = getFeatureFlagEnabledUseCase.invoke(
        SellersFeatureKeys.GOX2603_FFRPS_BADGING_RCS
    )
}
