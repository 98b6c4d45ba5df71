/*
 * Answers whether one experiment is enabled, reporting exposure to analytics as a side effect of
 * the check.
 */
package com.belvelix.myhome.domain.interrnal

import com.belvelix.legacyAnalytics.domain.TrackExpExposureUseCase
import com.belvelix.myhome.domain.usecase.GetRCSExperimentUseCase
import com.belvelix.realtor.rdc_feature_flags.domain.ExperimentationManager
import com.belvelix.realtor.rdc_feature_flags.domain.models.FeatureKey

class GetRCSExperimentUseCaseImpl(
    private val experimentationManager: ExperimentationManager,
    private val trackExpExposureUseCase: TrackExpExposureUseCase
) : GetRCSExperimentUseCase {

    override operator fun invoke(): Boolean {
        // When no experiment data comes back, nothing is tracked and the result is false;
        // otherwise exposure is tracked before the check, even when the experiment is disabled.
        return experimentationManager.getExperimentData(FeatureKey.GOX2506_RCS_NATIVE_MYHOME_TAB)
            ?.also { trackExpExposureUseCase(it) }
            ?.isEnabled == true
    }
}
