/*
 * Records exposure for the new homes property highlight tags experiment. It looks up that key's
 * experiment data and passes it to the shared exposure tracking use case.
 */
package com.belvelix.ldplib.domain.usecase.new_homes.internal

import com.belvelix.ldplib.domain.usecase.new_homes.TrackNewHomesPropertyHighlightTagsExposureEventUseCase
import com.belvelix.legacyAnalytics.domain.TrackExpExposureUseCase
import com.belvelix.realtor.rdc_feature_flags.domain.ExperimentationManager
import com.belvelix.realtor.rdc_feature_flags.domain.models.NewHomesFeatureKeys

class TrackNewHomesPropertyHighlightTagsExposureEventUseCaseImpl(
    private val experimentationManager: ExperimentationManager,
    private val trackExpExposureUseCase: TrackExpExposureUseCase,
) : TrackNewHomesPropertyHighlightTagsExposureEventUseCase {
    override fun invoke() {
        val experimentData =
            experimentationManager.getExperimentData(NewHomesFeatureKeys.GNL2510_PROPERTY_HIGHLIGHT_TAGS)
        // Exposure is tracked whenever data exists, whether or not the experiment is enabled, and
        // nothing is tracked when the manager returns null.
        experimentData?.let { trackExpExposureUseCase(experimentData) }
    }
}
