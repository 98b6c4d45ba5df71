/*
 * Tracks a gated AVM experiment exposure for a home value card. Tracking is limited to PDP or RSP
 * cards and to two variations.
 */
package com.belvelix.ldplib.domain.usecase.owners_and_sellers

import com.belvelix.ldplib.domain.model.HomeValueCardModel
import com.belvelix.legacyAnalytics.domain.TrackExpExposureUseCase
import com.belvelix.realtor.rdc_feature_flags.domain.usecase.owners_and_sellers.GatedAvmExperimentUseCase
import javax.inject.Inject

class TrackGatedAvmExposureEventUseCaseImpl @Inject constructor(
    private val gatedAvmExperimentUseCase: GatedAvmExperimentUseCase,
    private val trackExpExposureUseCase: TrackExpExposureUseCase,
) : TrackGatedAvmExposureEventUseCase {
    override fun trackExposure(homeValueCardModel: HomeValueCardModel) {
        // Cards that are neither PDP nor RSP skip the experiment lookup entirely.
        if (homeValueCardModel.isPDP || homeValueCardModel.isRSP) {
            val experimentData = gatedAvmExperimentUseCase()

            // A null result, or any variation other than "v1" or "c", is dropped. For example,
            // variation "v2" tracks nothing.
            if (
                experimentData != null &&
                (experimentData.variation == "v1" || experimentData.variation == "c")
            ) {
                trackExpExposureUseCase(experimentData)
            }
        }
    }
}
