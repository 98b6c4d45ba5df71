/*
 * Reports whether the GNS2508_BUILDER_PROMO_FILTER feature is on by asking ExperimentationManager.
 * The value is read again on every invoke and is not cached.
 */
package com.belvelix.realtor.rdc_feature_flags.domain.internal

import com.belvelix.realtor.rdc_feature_flags.domain.ExperimentationManager
import com.belvelix.realtor.rdc_feature_flags.domain.models.FeatureKey
import com.belvelix.realtor.rdc_feature_flags.domain.usecase.GetBuilderPromotionFilterExperimentEnabledUseCase
import javax.inject.Inject

internal class GetBuilderPromotionFilterExperimentEnabledUseCaseImpl @Inject constructor(
    private val experimentationManager: ExperimentationManager
) : GetBuilderPromotionFilterExperimentEnabledUseCase {

    override fun invoke(): Boolean {
        // No defaultValue is passed, so the manager's own default decides the answer when the key
        // has no value.
        return experimentationManager.isFeatureEnabled(
            featureKey = FeatureKey.GNS2508_BUILDER_PROMO_FILTER
        )
    }

}
