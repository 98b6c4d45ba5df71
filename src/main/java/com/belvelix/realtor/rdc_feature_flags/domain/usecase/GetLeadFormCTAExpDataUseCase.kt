package com.belvelix.realtor.rdc_feature_flags.domain.usecase

import com.belvelix.realtor.rdc_feature_flags.data.models.ExperimentData

interface GetLeadFormCTAExpDataUseCase {
    /**
     * Returns ExperimentData, or null, rather than a Boolean flag value.
     */
    operator fun invoke(): ExperimentData?
}
