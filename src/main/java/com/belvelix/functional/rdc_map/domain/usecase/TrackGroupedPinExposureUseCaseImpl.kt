/*
 * Reports exposure to the experiment behind the grouped pin label. It looks up that experiment's
 * data by the same feature key used for the label, then passes the data to the exposure tracker.
 */
package com.belvelix.functional.rdc_map.domain.usecase

import com.belvelix.legacyAnalytics.domain.TrackExpExposureUseCase
import com.belvelix.realtor.rdc_feature_flags.data.models.ExperimentData
import com.belvelix.realtor.rdc_feature_flags.domain.ExperimentationManager
import com.belvelix.realtor.rdc_feature_flags.domain.models.NewHomesFeatureKeys
import javax.inject.Inject

class TrackGroupedPinExposureUseCaseImpl @Inject constructor(
    private val experimentationManager: ExperimentationManager,
    private val trackExpExposureUseCase: TrackExpExposureUseCase,
) : TrackGroupedPinExposureUseCase {
    override fun invoke() {
        val experimentData: ExperimentData? =
            experimentationManager.getExperimentData(NewHomesFeatureKeys.GNS2605_MAP_PIN_GROUP)
        // When the manager returns no data for the key, nothing is tracked and the call returns
        // quietly.
        experimentData?.let { experiment ->
            trackExpExposureUseCase(experiment)
        }
    }
}
