/*
 * Logs the listing provider experiment exposure when RMN is inactive and the repository's listing
 * is for sale and not a new plan or spec home.
 */
package com.belvelix.ldplib.domain.usecase.internal

import com.belvelix.ldplib.ListingDetailRepository
import com.belvelix.ldplib.domain.usecase.TrackListingProviderMinimizeExposureEventUseCase
import com.belvelix.legacyAnalytics.domain.TrackExpExposureUseCase
import com.belvelix.realtor.rdc_feature_flags.domain.ExperimentationManager
import com.belvelix.realtor.rdc_feature_flags.domain.models.ConnectionsFeatureKeys

class TrackListingProviderMinimizeExposureEventUseCaseImpl(
    private val experimentationManager: ExperimentationManager,
    private val trackExpExposureUseCase: TrackExpExposureUseCase,
    private val listingRepository: ListingDetailRepository
) : TrackListingProviderMinimizeExposureEventUseCase {
    override fun invoke(isRmnActive: Boolean) {
        // When RMN is active the exposure is skipped, which matches the case where the minimized
        // card is never shown.
        if (!isRmnActive) {
            // A missing listing model also skips tracking. Property status, the feature flag and
            // additional info are not checked here, so exposure can be logged for listings where
            // the card stays hidden.
            listingRepository.getListingDetailModel()?.let { model ->
                if (model.isForSale && !model.isNewPlanOrSpecHome) {
                    experimentationManager.getExperimentData(
                        ConnectionsFeatureKeys.GBL2511_LISTING_PROV_ANDROID
                    )?.let {
                        trackExpExposureUseCase.invoke(it)
                    }
                }
            }
        }
    }
}
