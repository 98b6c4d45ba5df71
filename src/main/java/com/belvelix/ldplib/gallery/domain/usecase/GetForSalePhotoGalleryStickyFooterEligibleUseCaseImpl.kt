/*
 * Decides sticky footer eligibility from the loaded listing model and a feature experiment, and
 * returns false when no model is loaded.
 */
package com.belvelix.ldplib.gallery.domain.usecase

import com.belvelix.ldplib.ListingDetailRepository
import com.belvelix.realtor.rdc_feature_flags.domain.ExperimentationManager
import com.belvelix.realtor.rdc_feature_flags.domain.models.FeatureKey
import dagger.Lazy
import javax.inject.Inject

class GetForSalePhotoGalleryStickyFooterEligibleUseCaseImpl @Inject constructor(
    private val experimentationManager: ExperimentationManager,
    private val listingDetailRepository: Lazy<ListingDetailRepository>
) : GetForSalePhotoGalleryStickyFooterEligibleUseCase {

    override fun invoke(): Boolean {
        // The repository is resolved only when invoked.
        val repository = listingDetailRepository.get()
        // Without a loaded model the listing is not eligible.
        val domain = repository.getListingDetailModel() ?: return false

        // Because of the short-circuit order, the experiment is queried only for for-sale listings
        // that are not new homes, and missing experiment data counts as disabled.
        return domain.isForSale && !domain.isNewHome && !domain.isNewHomesMlsLinkProduct && experimentationManager.getExperimentData(
            FeatureKey.GBL2511_STICKY_PHOTO_GALLERY_AND
        )?.isEnabled == true
    }
}
