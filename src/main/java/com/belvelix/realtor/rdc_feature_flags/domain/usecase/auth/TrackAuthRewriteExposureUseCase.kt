/*
 * Takes the supplied experiment data for exposure tracking and returns nothing.
 */
package com.belvelix.realtor.rdc_feature_flags.domain.usecase.auth

import com.belvelix.realtor.rdc_feature_flags.data.models.ExperimentData

interface TrackAuthRewriteExposureUseCase {
    operator fun invoke(experimentData: ExperimentData)
}
