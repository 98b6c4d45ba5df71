/*
 * Reports whether a single feature flag is enabled by asking the injected ExperimentationManager.
 */
package com.belvelix.realtor.myhome.domain.internal

import com.belvelix.realtor.myhome.domain.usecases.GetAuthTokenFFUseCase
import com.belvelix.realtor.rdc_feature_flags.domain.ExperimentationManager
import com.belvelix.realtor.rdc_feature_flags.domain.models.FeatureKey
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class GetAuthTokenFFUseCaseImpl @Inject constructor(
    private val experimentationManager: ExperimentationManager
) : GetAuthTokenFFUseCase {
    override fun invoke(): Boolean {
        // Any exception thrown by the lookup is caught and turned into false, so callers see the
        // flag as off.
        return runCatching {
            experimentationManager.isFeatureEnabled(FeatureKey.GAX2511_FF_HEADER_AUTH_TOKEN)
        }.getOrElse { false }
    }
}
