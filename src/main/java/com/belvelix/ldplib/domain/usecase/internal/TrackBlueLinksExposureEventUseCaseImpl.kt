/*
 * Logs the blue links experiment exposure only for for-sale listings that are neither new plan or
 * spec homes nor new-homes MLS link products.
 */
package com.belvelix.ldplib.domain.usecase.internal

import com.belvelix.ldplib.ListingDetailModel
import com.belvelix.ldplib.domain.usecase.TrackBlueLinksExposureEventUseCase
import com.belvelix.legacyAnalytics.domain.TrackExpExposureUseCase
import com.belvelix.realtor.rdc_feature_flags.domain.ExperimentationManager
import com.belvelix.realtor.rdc_feature_flags.domain.models.ConnectionsFeatureKeys

class TrackBlueLinksExposureEventUseCaseImpl(
    private val experimentationManager: ExperimentationManager,
    private val trackExpExposureUseCase: TrackExpExposureUseCase
) : TrackBlueLinksExposureEventUseCase {
    override fun trackBlueLinksExposure(listingModel: ListingDetailModel) {
        if (listingModel.isForSale && !listingModel.isNewPlanOrSpecHome && !listingModel.isNewHomesMlsLinkProduct) {
            // If the experimentation manager returns no data for this key, nothing is tracked.
            experimentationManager.getExperimentData(ConnectionsFeatureKeys.GBF2602_BLUE_LINKS)
                ?.let { trackExpExposureUseCase(it) }
        }
    }
}
