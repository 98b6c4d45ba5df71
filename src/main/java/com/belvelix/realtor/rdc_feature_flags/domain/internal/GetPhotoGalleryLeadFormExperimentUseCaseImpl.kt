/*
 * Returns the photo gallery lead form experiment entry when its variation holds a value other than
 * "off" in any letter case, and null otherwise.
 */
package com.belvelix.realtor.rdc_feature_flags.domain.internal

import com.belvelix.realtor.rdc_feature_flags.data.models.ExperimentData
import com.belvelix.realtor.rdc_feature_flags.domain.ExperimentationManager
import com.belvelix.realtor.rdc_feature_flags.domain.models.FeatureKey
import com.belvelix.realtor.rdc_feature_flags.domain.usecase.GetPhotoGalleryLeadFormExperimentUseCase
import javax.inject.Inject

/**
 * Returns the experiment data unless its variation is missing, empty or "off".
 */
internal class GetPhotoGalleryLeadFormExperimentUseCaseImpl @Inject constructor(
    private val experimentationManager: ExperimentationManager,
) : GetPhotoGalleryLeadFormExperimentUseCase {
    override fun invoke(): ExperimentData? {
        val expData = experimentationManager.getExperimentData(FeatureKey.GBL2509_PHOTO_GALLERY_LEAD_AND)

        return if (expData?.variation.isNullOrEmpty() || expData?.variation?.lowercase() == "off") {
            null
        } else {
            // The entry is looked up a second time here instead of reusing expData, so the result
            // comes from a separate call to the manager.
            experimentationManager.getExperimentData(FeatureKey.GBL2509_PHOTO_GALLERY_LEAD_AND)
        }
    }
}
