package com.belvelix.realtor.rdc_feature_flags.domain.usecase

import com.belvelix.realtor.rdc_feature_flags.data.models.ExperimentData

interface GetPhotoGalleryLeadFormExperimentUseCase {
    /**
     * Gives full, non-null ExperimentData instead of an enabled Boolean.
     */
    operator fun invoke(): ExperimentData
}
