package com.belvelix.realtor.search.usecase

import com.belvelix.realtor.rdc_feature_flags.domain.models.DefaultViewTypes

/**
 * Get whether there is a LIST view type A/B test and what variant for rental by examining
 * default view.
 * If so, track as an AB exposure.
 */
interface GetRentalDefaultListViewExperimentUseCase {
    /**
     * Each call may also record an experiment exposure as a side effect.
     */
    operator fun invoke(): DefaultViewTypes
}
