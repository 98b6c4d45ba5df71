package com.belvelix.realtor.rdc_feature_flags.domain.usecase

import com.belvelix.realtor.rdc_feature_flags.data.models.ExperimentData

interface GetAutocompleteV2UseCase {
    /**
     * Returns the full ExperimentData, or null, rather than just an on/off Boolean.
     */
    operator fun invoke(): ExperimentData?
}
