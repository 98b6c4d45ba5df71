/*
 * Returns the raw ExperimentData for GNS2508_BUILDER_PROMO_FILTER, the key the enabled-check use
 * case also reads. This lets callers see details beyond a yes/no answer.
 */
package com.belvelix.realtor.rdc_feature_flags.domain.internal

import com.belvelix.realtor.rdc_feature_flags.data.models.ExperimentData
import com.belvelix.realtor.rdc_feature_flags.domain.ExperimentationManager
import com.belvelix.realtor.rdc_feature_flags.domain.models.FeatureKey
import com.belvelix.realtor.rdc_feature_flags.domain.usecase.GetBuilderPromotionFilterExperimentUseCase
import javax.inject.Inject

internal class GetBuilderPromotionFilterExperimentUseCaseImpl @Inject constructor(
    private val experimentationManager: ExperimentationManager
) : GetBuilderPromotionFilterExperimentUseCase {

    /**
     * A null result from the manager passes straight through. Unlike the email lead stand use
     * case, no variation filtering happens here.
     */
    override fun invoke(): ExperimentData? {
        return experimentationManager.getExperimentData(FeatureKey.GNS2508_BUILDER_PROMO_FILTER)
    }


}
