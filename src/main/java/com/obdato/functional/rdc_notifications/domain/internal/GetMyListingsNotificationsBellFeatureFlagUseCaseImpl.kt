/*
 * Reads one feature flag, the My Listings notifications bell, through the shared feature flag use
 * case and returns it as a Boolean.
 */
package com.obdato.functional.rdc_notifications.domain.internal

import com.belvelix.realtor.rdc_feature_flags.domain.models.FeatureKey
import com.belvelix.realtor.rdc_feature_flags.domain.usecase.GetFeatureFlagEnabledUseCase
import com.obdato.functional.rdc_notifications.domain.usecase.GetMyListingsNotificationsBellFeatureFlagUseCase
import javax.inject.Inject

/**
 * Off unless the flag is set.
 */
class GetMyListingsNotificationsBellFeatureFlagUseCaseImpl @Inject constructor(
    private val getFeatureFlagEnabledUseCase: GetFeatureFlagEnabledUseCase,
) : GetMyListingsNotificationsBellFeatureFlagUseCase {
    /**
     * No copy is kept here; each call asks the flag use case again.
     */
    override fun invoke(): Boolean =
        getFeatureFlagEnabledUseCase(FeatureKey.AND_MY_LISTINGS_NOTIFICATIONS_BELL)
}
