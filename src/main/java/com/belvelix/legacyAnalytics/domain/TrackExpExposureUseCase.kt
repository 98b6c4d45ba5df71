/*
 * Sends an experiment exposure event, optionally with extra string data added.
 */
package com.belvelix.legacyAnalytics.domain

import com.belvelix.realtor.rdc_feature_flags.data.models.ExperimentData

interface TrackExpExposureUseCase {
    operator fun invoke(experimentData: ExperimentData, extras: Map<String, String>? = null)
}
