/*
 * Reports the crab walk experiment's exposure: it fetches experiment data for that feature key
 * and, when enabled, passes it to the exposure tracker, gated by a per-instance switch.
 */
package com.obdato.functional.search_business.domain.usecase

import com.belvelix.androidlib.util.SingleFlipSwitch
import com.belvelix.legacyAnalytics.domain.TrackExpExposureUseCase
import com.belvelix.realtor.rdc_feature_flags.domain.ExperimentationManager
import com.belvelix.realtor.rdc_feature_flags.domain.models.SearchDiscoverFeatureKeys

internal class CrabWalkExposureEventUseCaseImpl(
    private val experimentationManager: ExperimentationManager,
    private val trackExpExposureUseCase: TrackExpExposureUseCase,
) : CrabWalkExposureEventUseCase {

    /**
     * Held for the instance's lifetime, so its state carries across every invoke call.
     */
    private val sfs = SingleFlipSwitch()

    override suspend fun invoke() {
        // Missing data, or an isEnabled that is null or false, skips tracking.
        experimentationManager.getExperimentData(
            SearchDiscoverFeatureKeys.GBS2512_FFCRAB_WALK)?.let { experimentData ->
            if (experimentData.isEnabled == true) {
                // Tracking runs only on calls where tryFlip returns true.
                if (sfs.tryFlip()) {
                    trackExpExposureUseCase(experimentData)
                }

            }
        }

    }
}
