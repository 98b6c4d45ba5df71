/*
 * Exposes the flag for UaFeatureKeys.GXX2511_FF_NOTIF_DISABLED_MESSAGE as a Flow so that it can be
 * combined with other flows.
 */
package com.belvelix.realtor.settings.domain.usecase

import com.belvelix.realtor.rdc_feature_flags.domain.models.UaFeatureKeys
import com.belvelix.realtor.rdc_feature_flags.domain.usecase.GetFeatureFlagEnabledUseCase

import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flowOf

class GetNotificationsDisabledMessageFeatureFlagUseCaseImpl @Inject constructor(
    private val getFeatureFlagEnabledUseCase: GetFeatureFlagEnabledUseCase,
) : GetNotificationsDisabledMessageFeatureFlagUseCase {
    override operator fun invoke(): Flow<Boolean> {
        // The flag is read once, when invoke runs, and flowOf emits that one value and completes,
        // so a later flag change needs a new invoke call.
        return flowOf(
            getFeatureFlagEnabledUseCase(
                UaFeatureKeys.GXX2511_FF_NOTIF_DISABLED_MESSAGE,
                false
            )
        )
    }
}
