/*
 * Logs the sticky photo gallery experiment exposure for the listing the repository currently
 * holds. Nothing is sent if the repository has no listing model. Nothing is sent for a listing
 * that is not for sale, is a new home, or is a new-homes MLS link product. Nothing is sent if no
 * experiment data exists for the key.
 */
package com.belvelix.ldplib.domain.usecase.internal

import com.belvelix.ldplib.ListingDetailRepository
import com.belvelix.ldplib.domain.usecase.TrackForSalePhotoGalleryStickyFooterExposureEventUseCase
import com.belvelix.legacyAnalytics.domain.TrackExpExposureUseCase
import com.belvelix.realtor.rdc_feature_flags.domain.ExperimentationManager
import com.belvelix.realtor.rdc_feature_flags.domain.models.FeatureKey

class TrackForSalePhotoGalleryStickyFooterExposureEventUseCaseImpl(
    private val listingRepository: ListingDetailRepository,
    private val experimentationManager: ExperimentationManager,
    private val trackExpExposureUseCase: TrackExpExposureUseCase
) : TrackForSalePhotoGalleryStickyFooterExposureEventUseCase {
    override fun invoke() {
        listingRepository.getListingDetailModel()?.run {
            if (isForSale && !isNewHome && !isNewHomesMlsLinkProduct) {
                experimentationManager.getExperimentData(FeatureKey.GBL2511_STICKY_PHOTO_GALLERY_AND)
                    ?.let {
                        trackExpExposureUseCase.invoke(it)
                    }
            }
        }
    }
}
