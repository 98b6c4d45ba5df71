package com.belvelix.realtor.rdc_feature_flags.domain.usecase

import com.belvelix.realtor.rdc_feature_flags.data.models.ExperimentData

interface GetPhotoGalleryLeadFormExperimentUseCase {
    /**
     * Gives full ExperimentData, or null, instead of an enabled Boolean.
     */
    operator fun invoke(): ExperimentData?
}
