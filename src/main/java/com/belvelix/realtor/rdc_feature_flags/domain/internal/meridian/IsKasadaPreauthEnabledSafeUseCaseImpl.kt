/*
 * Exposes the Kasada pre-auth flag for LDP as a suspending Boolean check. It uses the
 * experimentation manager's isFeatureEnabledSafe lookup, passing only the feature key.
 */
package com.belvelix.realtor.rdc_feature_flags.domain.internal.meridian

import com.belvelix.realtor.rdc_feature_flags.domain.ExperimentationManager
import com.belvelix.realtor.rdc_feature_flags.domain.models.MeridianFeatureKeys
import com.belvelix.realtor.rdc_feature_flags.domain.usecase.meridian.IsKasadaPreauthEnabledSafeUseCase
import javax.inject.Inject

class IsKasadaPreauthEnabledSafeUseCaseImpl @Inject constructor(
    private val experimentationManager: ExperimentationManager
) : IsKasadaPreauthEnabledSafeUseCase {

    /**
     * Because this is suspend, it can only be called from a coroutine or another suspend function,
     * unlike the plain-function checks beside it.
     */
    override suspend fun invoke(): Boolean {
        return experimentationManager.isFeatureEnabledSafe(
            MeridianFeatureKeys.GAL2605_FF_KASADA_PREAUTH_LDP
        )
    }
}
