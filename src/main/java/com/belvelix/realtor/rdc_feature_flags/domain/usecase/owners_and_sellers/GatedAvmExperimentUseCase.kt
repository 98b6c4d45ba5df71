/*
 * Declares an invoke operator returning ExperimentData, which may be null.
 */
package com.belvelix.realtor.rdc_feature_flags.domain.usecase.owners_and_sellers

import com.belvelix.realtor.rdc_feature_flags.data.models.ExperimentData

interface GatedAvmExperimentUseCase {
    operator fun invoke(): ExperimentData?
}
