/*
 * Fetches the community detail pages experiment data and passes it to the exposure tracker when it
 * is present. The injector creates it through its @Inject constructor.
 */
package com.belvelix.ldplib.domain.usecase.new_homes.internal

import com.belvelix.ldplib.domain.usecase.new_homes.TrackNewHomesCommunityDetailPagesExposureEventUseCase
import com.belvelix.legacyAnalytics.domain.TrackExpExposureUseCase
import com.belvelix.realtor.rdc_feature_flags.domain.ExperimentationManager
import com.belvelix.realtor.rdc_feature_flags.domain.models.NewHomesFeatureKeys
import javax.inject.Inject

class TrackNewHomesCommunityDetailPagesExposureEventUseCaseImpl @Inject constructor(
    private val experimentationManager: ExperimentationManager,
    private val trackExpExposureUseCase: TrackExpExposureUseCase
) : TrackNewHomesCommunityDetailPagesExposureEventUseCase {
    override operator fun invoke() {
        val experimentData = experimentationManager.getExperimentData(
            featureKey = NewHomesFeatureKeys.GNH2507_COMMUNITY_DETAIL_PAGES
        )

        // Without experiment data for this key, the method ends without sending anything.
        experimentData?.let {
            trackExpExposureUseCase(it)
        }
    }
}
