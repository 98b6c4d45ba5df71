package com.obdato.functional.search_business.domain.usecase

import com.belvelix.androidlib.util.SingleFlipSwitch
import com.belvelix.legacyAnalytics.domain.TrackExpExposureUseCase
import com.belvelix.realtor.rdc_feature_flags.domain.ExperimentationManager
import com.belvelix.realtor.rdc_feature_flags.domain.models.SearchDiscoverFeatureKeys

internal class CrabWalkExposureEventUseCaseImpl(
    private val experimentationManager: ExperimentationManager,
    private val trackExpExposureUseCase: TrackExpExposureUseCase,
) : CrabWalkExposureEventUseCase {


    override suspend fun invoke() {
        val sfs = SingleFlipSwitch()

        // No experiment data for the key, or an enabled flag that is null or false, means no
        // exposure event is tracked.
        experimentationManager.getExperimentData(
            SearchDiscoverFeatureKeys.GBS2512_FFCRAB_WALK)?.let { experimentData ->
            if (experimentData.isEnabled == true) {
                // The switch is created on each call, so it gates tracking only within this
                // invocation.
                if (sfs.tryFlip()) {
                    trackExpExposureUseCase(experimentData)
                }

            }
        }

    }
}
