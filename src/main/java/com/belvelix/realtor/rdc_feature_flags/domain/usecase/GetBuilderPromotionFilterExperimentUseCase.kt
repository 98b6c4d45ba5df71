/*
 * Invocable contract that yields experiment data, or null, which callers must handle.
 */
package com.belvelix.realtor.rdc_feature_flags.domain.usecase

import com.belvelix.realtor.rdc_feature_flags.data.models.ExperimentData

interface GetBuilderPromotionFilterExperimentUseCase {
    operator fun invoke(): ExperimentData?
}
