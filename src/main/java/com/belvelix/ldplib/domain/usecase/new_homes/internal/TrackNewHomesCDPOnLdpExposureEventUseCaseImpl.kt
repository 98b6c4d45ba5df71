/*
 * Records exposure to the CDP-on-LDP experiment only for listings whose isNewHome flag is true.
 * For other listings the method returns before the experimentation manager is queried, so they
 * cause neither a lookup nor an event.
 */
package com.belvelix.ldplib.domain.usecase.new_homes.internal

import com.belvelix.ldplib.ListingDetailModel
import com.belvelix.ldplib.domain.usecase.new_homes.TrackNewHomesCDPOnLdpExposureEventUseCase
import com.belvelix.legacyAnalytics.domain.TrackExpExposureUseCase
import com.belvelix.realtor.rdc_feature_flags.domain.ExperimentationManager
import com.belvelix.realtor.rdc_feature_flags.domain.models.NewHomesFeatureKeys

class TrackNewHomesCDPOnLdpExposureEventUseCaseImpl(
    private val experimentationManager: ExperimentationManager,
    private val trackExpExposureUseCase: TrackExpExposureUseCase
) : TrackNewHomesCDPOnLdpExposureEventUseCase {
    override fun trackCdpOnLdpExposure(listingDetailModel: ListingDetailModel) {
        // This guard runs first, so listings that are not new homes never trigger an experiment
        // lookup.
        if (!listingDetailModel.isNewHome) return
        val experimentData = experimentationManager.getExperimentData(
            featureKey = NewHomesFeatureKeys.GNL2603_CDP_ON_LDP
        )
        // Null experiment data skips the exposure call silently.
        experimentData?.let {
            trackExpExposureUseCase(it)
        }
    }
}
